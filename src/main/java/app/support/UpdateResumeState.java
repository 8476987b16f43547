package app.support;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the suspended state of ResultWrapper.emitState between suspensions.
 */
public final class UpdateResumeState extends ContinuationImpl {
    public final ResultWrapper owner;
    public Object result;
    public int resultFlags;

    public UpdateResumeState(ResultWrapper resultWrapper, Continuation continuation) {
        super(continuation);
        this.owner = resultWrapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the label as resumed
        this.resultFlags |= Integer.MIN_VALUE;
        // Re-enters emitState with this object in place of the value argument.
        return this.owner.emitState(null, this);
    }
}
