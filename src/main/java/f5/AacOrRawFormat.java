package f5;

import android.media.MediaFormat;

import app.camera.util.x_2;

/**
 * An audio format family; kind picks the member: 0 AAC (the three AAC encoders), 1 PCM 16-bit and
 * 2 WAV, both raw samples that need no codec.
 */
public class AacOrRawFormat extends x_2 {
    public final int kind;

    public AacOrRawFormat(int kind) {
        this.kind = kind;
    }

    @Override
    public String mimeType() {
        return kind == 0 ? MediaFormat.MIMETYPE_AUDIO_AAC : MediaFormat.MIMETYPE_AUDIO_RAW;
    }
}
