package app.support;

/**
 * Holds the suspended state of StorageConnection.writeScope, including the FileEntry being worked
 * on.
 */
public final class LayerResumeState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object block;
    public Object second;
    public Object result;
    public int resultFlags;
    public final StorageConnection owner;
    public FileEntry entry;

    public LayerResumeState(StorageConnection owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the label as resumed
        this.resultFlags |= Integer.MIN_VALUE;
        // Re-enters writeScope with this object, which carries the saved state.
        return this.owner.writeScope(null, this);
    }
}
