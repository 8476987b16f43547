// Stand-in for Guava's ListenableFuture (shrunk name p4.b_2): a future that runs listeners when
// it completes, which CompletableFuture does.
package p4;

import java.util.concurrent.CompletableFuture;

public class b_2 extends CompletableFuture<Object> {
}
