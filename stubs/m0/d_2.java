// Stand-in for CameraX's FutureChain (shrunk name m0.d_2): g = the completer of its result,
// attached once.
package m0;

public class d_2 {
    public androidx.concurrent.futures.CallbackToFutureAdapter.Completer g;
}
