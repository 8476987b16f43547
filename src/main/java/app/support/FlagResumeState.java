package app.support;

/**
 * Holds the suspended state of ProcessCoordinator.withLockIfFree. The resumed value is stored in
 * input.
 */
public final class FlagResumeState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ProcessCoordinator owner;
    public boolean locked;
    public Object input;
    public kotlinx.coroutines.sync.Mutex mutex;
    public int resultFlags;

    public FlagResumeState(ProcessCoordinator owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // marks the label as resumed
        this.resultFlags |= Integer.MIN_VALUE;
        // Re-enters withLockIfFree with this object in place of a fresh argument.
        return this.owner.withLockIfFree(null, this);
    }
}
