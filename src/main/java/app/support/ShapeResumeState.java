package app.support;

/**
 * Holds the suspended state of owner.A, keeping mutex alive across suspensions.
 */
public final class ShapeResumeState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public kotlinx.coroutines.sync.Mutex mutex;
    public Object result;
    public final b0.z_2 owner;
    public int resultFlags;

    public ShapeResumeState(b0.z_2 owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the label as resumed
        this.resultFlags |= Integer.MIN_VALUE;
        // Re-enters A with this object so it resumes from its saved state.
        return this.owner.A(this);
    }
}
