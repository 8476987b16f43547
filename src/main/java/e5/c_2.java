package e5;

import android.media.MediaFormat;

import app.camera.util.x_2;

/**
 * An audio encoder with its config, format and listener. As it is, it passes raw samples through
 * unchanged; b_2 encodes with a platform codec.
 */
public class c_2 {
    public final g5.d_2 config;
    public final x_2 audioFormat;
    public final MediaFormat mediaFormat;
    public final i5.n_2 listener;

    public c_2(g5.d_2 config, x_2 audioFormat, MediaFormat mediaFormat, i5.n_2 listener) {
        this.config = config;
        this.audioFormat = audioFormat;
        this.mediaFormat = mediaFormat;
        this.listener = listener;
    }
}
