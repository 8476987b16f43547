// Stand-in for kotlin's EmptyCoroutineContext under its shrunk name (p6.g_2): f = the instance.
package p6;

public final class g_2 implements f_2 {
    public static final g_2 f = new g_2();

    private g_2() {
    }

    @Override
    public d_2 e(c_2 key) {
        return null;
    }

    @Override
    public f_2 w(c_2 key) {
        return this;
    }

    @Override
    public f_2 f(f_2 context) {
        return context;
    }
}
