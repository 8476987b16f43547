package e5;

import android.media.MediaFormat;

import app.camera.util.x_2;

/**
 * An audio encoder backed by the platform codec named codecName.
 */
public class b_2 extends c_2 {
    public final String codecName;

    public b_2(g5.d_2 config, x_2 audioFormat, MediaFormat mediaFormat, i5.n_2 listener, String codecName) {
        super(config, audioFormat, mediaFormat, listener);
        this.codecName = codecName;
    }
}
