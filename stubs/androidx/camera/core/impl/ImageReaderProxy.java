// Stand-in for CameraX's ImageReaderProxy: close() releases it.
package androidx.camera.core.impl;

public class ImageReaderProxy {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
