/*
 * Continuation for a suspending call on b0.z_2. On resume it keeps the result, sets the top bit of
 * resultFlags, and calls owner.l with itself to carry on.
 */
package app.support;

public final class OwnerResumeState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final b0.z_2 owner;
    public Object result;
    public int resultFlags;

    public OwnerResumeState(b0.z_2 owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the label as resumed
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.l(this);
    }
}
