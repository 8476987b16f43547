package e5;

import android.media.MediaFormat;

import app.camera.util.x_2;

/**
 * An audio encoder backed by the platform codec named codecName.
 */
public class CodecAudioEncoder extends AudioEncoder {
    public final String codecName;

    public CodecAudioEncoder(g5.AudioConfig config, x_2 audioFormat, MediaFormat mediaFormat, i5.AudioEncoderListener listener, String codecName) {
        super(config, audioFormat, mediaFormat, listener);
        this.codecName = codecName;
    }
}
