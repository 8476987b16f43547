// Stand-in for CameraX's ListFuture (shrunk name m0.k_2): k = the completer of its result,
// attached once.
package m0;

public class k_2 {
    public androidx.concurrent.futures.CallbackToFutureAdapter.Completer k;
}
