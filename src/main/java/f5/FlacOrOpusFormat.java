package f5;

import android.media.MediaFormat;

import app.camera.util.x_2;

/**
 * An audio format family; kind picks the member: 0 FLAC, 1 Opus.
 */
public class FlacOrOpusFormat extends x_2 {
    public final int kind;

    public FlacOrOpusFormat(int kind) {
        this.kind = kind;
    }

    @Override
    public String mimeType() {
        return kind == 0 ? MediaFormat.MIMETYPE_AUDIO_FLAC : MediaFormat.MIMETYPE_AUDIO_OPUS;
    }
}
