// Stand-in for CameraX's FutureChain: mCompleter = the completer of its result, attached once.
package androidx.camera.core.impl.utils.futures;

public class FutureChain {
    public androidx.concurrent.futures.CallbackToFutureAdapter.Completer mCompleter;
}
