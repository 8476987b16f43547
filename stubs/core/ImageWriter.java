// Stand-in for CameraX's image writer (shrunk name core.ImageWriter): close() releases it and may
// throw a checked exception.
package core;

public class ImageWriter implements AutoCloseable {
    public boolean closed;

    @Override
    public void close() throws Exception {
        closed = true;
    }
}
