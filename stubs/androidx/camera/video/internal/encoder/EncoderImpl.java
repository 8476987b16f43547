// Stand-in for CameraX's EncoderImpl: its executor, VideoEncoderInfo and format; keyFrameRequests
// counts sync frames asked (f1.m_2 kind 3); bufferSource gives the free input buffers;
// handleEncodeError keeps the last error (0 unknown, 1 codec).
package androidx.camera.video.internal.encoder;

public class EncoderImpl {
    public final java.util.concurrent.Executor executor;
    public Object info;
    public android.media.MediaFormat mediaFormat = new android.media.MediaFormat();
    public int keyFrameRequests;
    public boolean started, paused, sourceStopped;
    public java.util.Iterator<Object> bufferSource = java.util.Collections.emptyIterator();
    public int errorType = -1;
    public String errorMessage;
    public Throwable error;

    public EncoderImpl(java.util.concurrent.Executor executor) {
        this.executor = executor;
    }

    public void start() {
        started = true;
        paused = false;
    }

    public void pause() {
        paused = true;
    }

    public void handleEncodeError(int type, String message, Throwable error) {
        errorType = type;
        errorMessage = message;
        this.error = error;
    }
}
