package app.support;

/**
 * Holds the suspended state of StorageConnection.a. The step and finished fields survive across
 * suspensions.
 */
public final class StyleResumeState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final StorageConnection styleOwner;
    public Object result;
    public int resultFlags;
    public FileScope step;
    public boolean finished;

    public StyleResumeState(StorageConnection owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.styleOwner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the label as resumed
        this.resultFlags |= Integer.MIN_VALUE;
        // Re-enters a with this object in place of a fresh argument.
        return this.styleOwner.a(null, this);
    }
}
