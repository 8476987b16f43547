package app.support;

/**
 * Holds the suspended state of StorageConnection.readScope. The scope and locked fields survive
 * across suspensions.
 */
public final class StyleResumeState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final StorageConnection owner;
    public Object result;
    public int resultFlags;
    public FileScope scope;
    public boolean locked;

    public StyleResumeState(StorageConnection owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the label as resumed
        this.resultFlags |= Integer.MIN_VALUE;
        // Re-enters readScope with this object in place of a fresh argument.
        return this.owner.readScope(null, this);
    }
}
