package e5;

import android.media.MediaFormat;

import app.camera.util.x_2;

/**
 * An audio encoder with its config, format and listener. As it is, it passes raw samples through
 * unchanged; CodecAudioEncoder encodes with a platform codec.
 */
public class AudioEncoder {
    public final g5.AudioConfig config;
    public final x_2 audioFormat;
    public final MediaFormat mediaFormat;
    public final i5.AudioEncoderListener listener;

    public AudioEncoder(g5.AudioConfig config, x_2 audioFormat, MediaFormat mediaFormat, i5.AudioEncoderListener listener) {
        this.config = config;
        this.audioFormat = audioFormat;
        this.mediaFormat = mediaFormat;
        this.listener = listener;
    }
}
