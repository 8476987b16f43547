// Stand-in for kotlin's SuspendLambda under its shrunk name (r6.h_2): the base of suspend lambdas;
// j = create, n = invokeSuspend (subclasses may override either name).
package r6;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class h_2 extends SuspendLambda {
    public h_2(int arity, Continuation completion) {
        super(arity, completion);
    }

    public Continuation j(Object value, Continuation completion) {
        return super.create(value, completion);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return j(value, completion);
    }

    public Object n(Object result) {
        throw new IllegalStateException("no body");
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return n(result);
    }
}
