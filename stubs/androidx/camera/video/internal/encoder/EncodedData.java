// Stand-in for CameraX's EncodedData: one encoded frame; isKeyFrame().
package androidx.camera.video.internal.encoder;

public class EncodedData implements AutoCloseable {
    public final boolean keyFrame;
    public boolean closed;

    public EncodedData(boolean keyFrame) {
        this.keyFrame = keyFrame;
    }

    public boolean isKeyFrame() {
        return keyFrame;
    }

    @Override
    public void close() {
        // This only marks the frame closed; CameraX's implementation releases the codec's output
        // buffer here.
        closed = true;
    }
}
