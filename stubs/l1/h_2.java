// Stand-in for AndroidX concurrent's ResolvableFuture (shrunk name l1.h_2), as a Completer's
// cancellation future: a = addListener, run once it completes.
package l1;

import java.util.concurrent.Executor;

public class h_2 extends p4.b_2 {
    public void a(Runnable listener, Executor executor) {
        whenCompleteAsync((v, t) -> listener.run(), executor);
    }
}
