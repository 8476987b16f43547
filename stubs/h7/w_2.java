// Stand-in for kotlinx.coroutines' CoroutineDispatcher under its shrunk name (h7.w_2): a context
// element (see p6.d_2) found under the interceptor key.
package h7;

public abstract class w_2 implements p6.d_2 {
    @Override
    public p6.c_2 getKey() {
        return p6.c_2.f;
    }

    @Override
    public p6.d_2 e(p6.c_2 key) {
        return key == getKey() ? this : null;
    }

    @Override
    public p6.f_2 w(p6.c_2 key) {
        return key == getKey() ? p6.g_2.f : this;
    }

    @Override
    public p6.f_2 f(p6.f_2 context) {
        return context == p6.g_2.f ? this : new p6.b_2(this, context);
    }
}
