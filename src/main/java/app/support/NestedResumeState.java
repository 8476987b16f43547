package app.support;

/**
 * Holds the suspended state of DataCollector.update. The message, oldData and newData fields keep
 * locals alive across suspensions.
 */
public final class NestedResumeState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public StoreCore store;
    public Object result;
    public int resultFlags;
    public final DataCollector owner;
    public kotlin.jvm.internal.Ref.ObjectRef version;
    public Object message;
    public Object oldData;
    public Object newData;

    public NestedResumeState(DataCollector owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the label as resumed
        this.resultFlags |= Integer.MIN_VALUE;
        // Re-enters update with this object, which carries the saved state.
        return this.owner.update(null, this);
    }
}
