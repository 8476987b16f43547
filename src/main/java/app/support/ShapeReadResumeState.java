package app.support;

/**
 * Holds the suspended state of StoreCore.stopCollector, keeping mutex alive across suspensions.
 */
public final class ShapeReadResumeState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final StoreCore owner;
    public Object result;
    public int resultFlags;
    public kotlinx.coroutines.sync.Mutex mutex;

    public ShapeReadResumeState(StoreCore owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the label as resumed
        this.resultFlags |= Integer.MIN_VALUE;
        // Re-enters the static StoreCore.stopCollector with the owner and this state.
        return StoreCore.stopCollector(this.owner, this);
    }
}
