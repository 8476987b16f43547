package f5;

import android.media.MediaFormat;

/**
 * A chosen audio encoder with the format it encodes and the config adjusted to that format.
 */
public class d_2 {
    public final e5.c_2 encoder;
    public final MediaFormat format;
    public final g5.d_2 config;

    public d_2(e5.c_2 encoder, MediaFormat format, g5.d_2 config) {
        this.encoder = encoder;
        this.format = format;
        this.config = config;
    }
}
