// Stand-in for CameraX's Futures helpers (shrunk name m0.g_2): d = immediateFuture.
package m0;

public final class g_2 {
    private g_2() {
    }

    public static p4.b_2 d(Object value) {
        p4.b_2 future = new p4.b_2();
        future.complete(value);
        return future;
    }
}
