package f5;

import android.media.MediaFormat;

/**
 * A chosen audio encoder with the format it encodes and the config adjusted to that format.
 */
public class ChosenAudioEncoder {
    public final e5.AudioEncoder encoder;
    public final MediaFormat format;
    public final g5.AudioConfig config;

    public ChosenAudioEncoder(e5.AudioEncoder encoder, MediaFormat format, g5.AudioConfig config) {
        this.encoder = encoder;
        this.format = format;
        this.config = config;
    }
}
