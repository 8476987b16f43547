// Stand-in for CameraX's AudioSettings: the audio source, capture and encode sample rates, channel
// count and audio format; COMMON_SAMPLE_RATES.
package androidx.camera.video.internal.audio;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Values are stored as given with no check; CameraX builds AudioSettings through a Builder whose
 * build() rejects any property left unset.
 */
public final class AudioSettings {
    public static final List<Integer> COMMON_SAMPLE_RATES =
            Collections.unmodifiableList(Arrays.asList(48000, 44100, 22050, 11025, 8000, 4800));

    private final int audioSource;
    private final int captureSampleRate;
    private final int encodeSampleRate;
    private final int channelCount;
    private final int audioFormat;

    public AudioSettings(int audioSource, int captureSampleRate, int encodeSampleRate, int channelCount, int audioFormat) {
        this.audioSource = audioSource;
        this.captureSampleRate = captureSampleRate;
        this.encodeSampleRate = encodeSampleRate;
        this.channelCount = channelCount;
        this.audioFormat = audioFormat;
    }

    public int getAudioSource() {
        return audioSource;
    }

    public int getCaptureSampleRate() {
        return captureSampleRate;
    }

    public int getEncodeSampleRate() {
        return encodeSampleRate;
    }

    public int getChannelCount() {
        return channelCount;
    }

    public int getAudioFormat() {
        return audioFormat;
    }
}
