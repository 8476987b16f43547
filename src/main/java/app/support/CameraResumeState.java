package app.support;

/**
 * Holds the suspended state of ProcessCoordinator.b. Here the resumed value goes into input, not
 * result.
 */
public final class CameraResumeState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ProcessCoordinator owner;
    public Object input;
    public Object result;
    public kotlinx.coroutines.sync.Mutex shape;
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
        // Re-enters b with this object in place of a fresh argument.
        return this.owner.b(null, this);
    }
}
