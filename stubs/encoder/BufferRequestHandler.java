// Stand-in for CameraX's EncoderImpl (plain name encoder.BufferRequestHandler, shrunk f1.x_2): its
// executor, EncoderInfo and format; keyFrameRequests counts sync frames asked (f1.m_2 kind 3).
package encoder;

public class BufferRequestHandler {
    public final java.util.concurrent.Executor executor;
    public Object info;
    public android.media.MediaFormat mediaFormat = new android.media.MediaFormat();
    public int keyFrameRequests;
    public boolean started, paused, sourceStopped;

    public BufferRequestHandler(java.util.concurrent.Executor executor) {
        this.executor = executor;
    }

    public void start() {
        started = true;
        paused = false;
    }

    public void pause() {
        paused = true;
    }
}
