package app.support;

/**
 * Holds the suspended state of DataCollector.a. The first, second and third fields keep locals
 * alive across suspensions.
 */
public final class NestedResumeState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public StoreCore snapshotState;
    public Object result;
    public int resultFlags;
    public final DataCollector owner;
    public kotlin.jvm.internal.Ref.ObjectRef step;
    public Object first;
    public Object second;
    public Object third;

    public NestedResumeState(DataCollector owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the label as resumed
        this.resultFlags |= Integer.MIN_VALUE;
        // Re-enters a with this object, which carries the saved state.
        return this.owner.a(null, this);
    }
}
