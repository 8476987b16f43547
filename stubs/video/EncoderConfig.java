// Stand-in for CameraX's VideoEncoderSession (plain name video.EncoderConfig): status 4 = ready,
// surface = the encoder's input surface once ready, releaseFuture = ready-to-release.
package video;

import android.view.Surface;

import encoder.BufferRequestHandler;

import java.util.concurrent.Callable;

public class EncoderConfig {
    public BufferRequestHandler encoder;
    public int status;
    public Surface surface;
    public final p4.b_2 releaseFuture = new p4.b_2();

    // Creates the encoder; the future fails with what the factory throws.
    public p4.b_2 configure(Callable<BufferRequestHandler> factory, Surface input) {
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
