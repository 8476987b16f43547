// Stand-in for CameraX's ListFuture: mResultNotifier = the completer of its result, attached once.
package androidx.camera.core.impl.utils.futures;

public class ListFuture {
    public androidx.concurrent.futures.CallbackToFutureAdapter.Completer mResultNotifier;
}
