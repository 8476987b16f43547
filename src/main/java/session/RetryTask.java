/*
 * Wraps one retry as a Kotlin suspend lambda that calls start on the controller with the stored
 * response and request, then completes with Unit. It has no suspension point, so it keeps no label
 * state, and invoke runs a fresh copy made by create rather than this instance.
 */
package session;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine that starts a request again.
 */
public final class RetryTask extends SuspendLambda implements Function2<Object, Object, Object> {
    private final SessionController owner;
    private final SessionResponse response;
    private final PendingRequest request;

    public RetryTask(SessionController owner, SessionResponse response, PendingRequest request, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.response = response;
        this.request = request;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new RetryTask(owner, response, request, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((RetryTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        // A failed resume value is rethrown here, so start runs only on a normal resume.
        ResultKt.throwOnFailure(result);
        owner.start(response, request);
        return Unit.INSTANCE;
    }
}
