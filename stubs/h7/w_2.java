// Stand-in for kotlinx.coroutines' CoroutineDispatcher under its shrunk name (h7.w_2): a context
// element (see p6.d_2) found under the interceptor key.
package h7;

public abstract class w_2 implements p6.d_2 {
    @Override
    public p6.c_2 getKey() {
        return p6.c_2.f;
    }
}
