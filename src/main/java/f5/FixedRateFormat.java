package f5;

import android.media.MediaFormat;

import app.camera.util.x_2;

/**
 * An audio format of a fixed mime type and sample rate, with the bitrates it allows.
 */
public class FixedRateFormat extends x_2 {
    public final String mime;
    public final int sampleRate;
    public final int[] bitrates;
    public final int kind;

    public FixedRateFormat(String mime, int sampleRate, int[] bitrates, int kind) {
        this.mime = mime;
        this.sampleRate = sampleRate;
        this.bitrates = bitrates;
        this.kind = kind;
    }

    @Override
    public MediaFormat createMediaFormat(g5.AudioConfig config) {
        return MediaFormat.createAudioFormat(mime, sampleRate, config.channelCount);
    }

    @Override
    public String mimeType() {
        return mime;
    }
}
