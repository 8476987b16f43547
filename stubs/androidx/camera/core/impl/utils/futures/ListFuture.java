// Stand-in for CameraX's ListFuture: mResultNotifier = the completer of its result, attached once.
package androidx.camera.core.impl.utils.futures;

public class ListFuture {
    public l1.i_2 mResultNotifier;
}
