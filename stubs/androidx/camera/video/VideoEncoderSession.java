// Stand-in for CameraX's VideoEncoderSession: status 4 = ready,
// surface = the encoder's input surface once ready, releaseFuture = ready-to-release.
package androidx.camera.video;

import android.view.Surface;

import androidx.camera.video.internal.encoder.EncoderImpl;

import java.util.concurrent.Callable;

public class VideoEncoderSession {
    public EncoderImpl encoder;
    public int status;
    public Surface surface;
    public final p4.b_2 releaseFuture = new p4.b_2();

    // Creates the encoder; the future fails with what the factory throws.
    public p4.b_2 configure(Callable<EncoderImpl> factory, Surface input) {
        p4.b_2 result = new p4.b_2();
        try {
            encoder = factory.call();
            surface = input;
            status = 4;
            result.complete(encoder);
        } catch (Exception e) {
            result.completeExceptionally(e);
        }
        return result;
    }
}
