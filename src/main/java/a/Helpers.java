package a;

/**
 * Picks among supported values, and makes a future that a completer completes.
 */
public final class Helpers {
    private Helpers() {
    }

    /** The value of supported nearest to wanted; the first one on a tie. */
    public static int nearest(int[] supported, int wanted) {
        int nearest = supported[0];
        for (int value : supported) {
            if (Math.abs(value - wanted) < Math.abs(nearest - wanted)) {
                nearest = value;
            }
        }
        return nearest;
    }

    /** CallbackToFutureAdapter.getFuture: a future completed through the completer resolver gets. */
    public static p4.b_2 getFuture(androidx.concurrent.futures.CallbackToFutureAdapter.Resolver resolver) {
        p4.b_2 future = new p4.b_2();
        androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer = new androidx.concurrent.futures.CallbackToFutureAdapter.Completer() {
            @Override
            public boolean set(Object value) {
                return super.set(value) && future.complete(value);
            }

            @Override
            public boolean setException(Throwable error) {
                return super.setException(error) && future.completeExceptionally(error);
            }
        };
        try {
            resolver.attachCompleter(completer);
        } catch (RuntimeException e) {
            completer.setException(e);
        }
        return future;
    }
}
