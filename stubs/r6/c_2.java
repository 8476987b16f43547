// Stand-in for kotlin's ContinuationImpl under its shrunk name (r6.c_2): the base of the Java
// suspend frames; n = invokeSuspend.
package r6;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class c_2 extends ContinuationImpl {
    public c_2(Continuation completion) {
        super(completion);
    }

    public abstract Object n(Object result);

    @Override
    protected Object invokeSuspend(Object result) {
        return n(result);
    }
}
