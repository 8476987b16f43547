package app.support;

/**
 * Holds the suspended state of StoreCore.startCollector, keeping mutex alive across suspensions.
 */
public final class ShapeStepResumeState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public kotlinx.coroutines.sync.Mutex mutex;
    public Object result;
    public final StoreCore owner;
    public int resultFlags;

    public ShapeStepResumeState(StoreCore owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the label as resumed
        this.resultFlags |= Integer.MIN_VALUE;
        // Re-enters the static StoreCore.startCollector with the owner and this state.
        return StoreCore.startCollector(this.owner, this);
    }
}
