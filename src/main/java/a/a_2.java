package a;

/**
 * Picks among supported values.
 */
public final class a_2 {
    private a_2() {
    }

    /** The value of supported nearest to wanted; the first one on a tie. */
    public static int C(int[] supported, int wanted) {
        int nearest = supported[0];
        for (int value : supported) {
            if (Math.abs(value - wanted) < Math.abs(nearest - wanted)) {
                nearest = value;
            }
        }
        return nearest;
    }

    /** CallbackToFutureAdapter.getFuture: a future completed through the completer resolver gets. */
    public static p4.b_2 t(l1.j_2 resolver) {
        p4.b_2 future = new p4.b_2();
        l1.i_2 completer = new l1.i_2() {
            @Override
            public boolean a(Object value) {
                return super.a(value) && future.complete(value);
            }

            @Override
            public boolean c(Throwable error) {
                return super.c(error) && future.completeExceptionally(error);
            }
        };
        try {
            resolver.u(completer);
        } catch (RuntimeException e) {
            completer.c(e);
        }
        return future;
    }
}
