// Stand-in for CameraX's EncodedData (shrunk name f1.h_2): one encoded frame; O() = isKeyFrame.
package f1;

public class h_2 implements AutoCloseable {
    public final boolean keyFrame;
    public boolean closed;

    public h_2(boolean keyFrame) {
        this.keyFrame = keyFrame;
    }

    public boolean O() {
        return keyFrame;
    }

    @Override
    public void close() {
        closed = true;
    }
}
