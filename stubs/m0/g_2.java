// Stand-in for CameraX's Futures helpers (shrunk name m0.g_2): d = immediateFuture, f =
// propagateTransform with the identity: the input's outcome goes to the completer.
package m0;

public final class g_2 {
    private g_2() {
    }

    public static p4.b_2 d(Object value) {
        p4.b_2 future = new p4.b_2();
        future.complete(value);
        return future;
    }

    public static void f(boolean propagateCancel, p4.b_2 input, l1.i_2 completer, java.util.concurrent.Executor executor) {
        input.whenCompleteAsync((v, t) -> {
            if (t == null) {
                completer.a(v);
            } else {
                completer.c(t);
            }
        }, executor);
        if (propagateCancel) {
            completer.c.a(() -> input.cancel(true), l0.b_2.a);
        }
    }
}
