// Stand-in for kotlin's SuspendLambda under its shrunk name (r6.h_2): the base of suspend lambdas.
package r6;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class h_2 extends SuspendLambda {
    public h_2(int arity, Continuation completion) {
        super(arity, completion);
    }
}
