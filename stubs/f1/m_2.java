// Stand-in for a shrunk Runnable kind switch of CameraX's encoder (f1.m_2). Kind 3 =
// requestKeyFrame on the encoder.
package f1;

public final class m_2 implements Runnable {
    private final androidx.camera.video.internal.encoder.EncoderImpl encoder;
    private final int kind;

    public m_2(androidx.camera.video.internal.encoder.EncoderImpl encoder, int kind) {
        this.encoder = encoder;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            encoder.keyFrameRequests++;
        }
    }
}
