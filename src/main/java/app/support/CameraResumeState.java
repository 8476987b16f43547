package app.support;

/**
 * Holds the suspended state of ProcessCoordinator.withLock. Here the resumed value goes into input, and
 * block holds the block.
 */
public final class CameraResumeState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ProcessCoordinator owner;
    public Object input;
    public Object block;
    public kotlinx.coroutines.sync.Mutex mutex;
    public int resultFlags;

    public CameraResumeState(ProcessCoordinator owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // marks the label as resumed
        this.resultFlags |= Integer.MIN_VALUE;
        // Re-enters withLock with this object in place of a fresh argument.
        return this.owner.withLock(null, this);
    }
}
