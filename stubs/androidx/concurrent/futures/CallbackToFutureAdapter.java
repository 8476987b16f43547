// Stand-in for AndroidX concurrent's CallbackToFutureAdapter, for its Completer and Resolver.
package androidx.concurrent.futures;

public final class CallbackToFutureAdapter {
    private CallbackToFutureAdapter() {
    }

    // Completer: set and setException. The first outcome is kept; later ones are refused (false).
    // cancellationFuture is completed when the future is cancelled.
    public static class Completer {
        public boolean done;
        public Object value;
        public Throwable error;
        public ResolvableFuture cancellationFuture = new ResolvableFuture();

        public boolean set(Object value) {
            if (done) {
                return false;
            }
            done = true;
            this.value = value;
            return true;
        }

        public boolean setException(Throwable error) {
            if (done) {
                return false;
            }
            done = true;
            this.error = error;
            return true;
        }
    }

    // Resolver: attachCompleter returns a tag for the future's toString.
    public interface Resolver {
        Object attachCompleter(Completer completer);
    }
}
