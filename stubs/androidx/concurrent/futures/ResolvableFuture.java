// Stand-in for AndroidX concurrent's ResolvableFuture, as a Completer's cancellation future:
// addListener = run once it completes.
package androidx.concurrent.futures;

import java.util.concurrent.Executor;

public class ResolvableFuture extends p4.b_2 {
    public void addListener(Runnable listener, Executor executor) {
        whenCompleteAsync((v, t) -> listener.run(), executor);
    }
}
