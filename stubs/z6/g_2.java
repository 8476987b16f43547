package z6;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Stand-in for the shrunk name of kotlin's FunctionReferenceImpl, the base of a function reference
 * such as {@code ::strings}.
 */
public class g_2 extends FunctionReferenceImpl {
    public g_2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
