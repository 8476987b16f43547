// Stand-in for CameraX's ImageReaderProxy (shrunk name core.ImageReaderHandle): close() releases it.
package core;

public class ImageReaderHandle {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
