package g5;

import android.media.AudioDeviceInfo;

/**
 * A recording's audio config: the encoder, the sample rate in Hz, the channel count, the input
 * device (null for the default one); autoGain, echoCancellation and noiseSuppression turn on those
 * effects.
 */
public class AudioConfig {
    public final AudioEncoderType encoder;
    public final int sampleRate;
    public final int channelCount;
    public final AudioDeviceInfo device;
    public boolean autoGain;
    public boolean echoCancellation;
    public boolean noiseSuppression;

    public AudioConfig(AudioEncoderType encoder, int sampleRate, int channelCount, AudioDeviceInfo device) {
        this.encoder = encoder;
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.device = device;
    }

    /**
     * Copies config. Set bits in mask keep config's value; bit 4 clear takes channels instead
     * (1048559 replaces only the channel count). The other arguments stand for settings this config
     * does not hold.
     */
    public static AudioConfig copy(AudioConfig config, int unused, int unused2, int channels, Object unused3, int mask) {
        AudioConfig copy = new AudioConfig(config.encoder, config.sampleRate, (mask & 16) == 0 ? channels : config.channelCount, config.device);
        copy.autoGain = config.autoGain;
        copy.echoCancellation = config.echoCancellation;
        copy.noiseSuppression = config.noiseSuppression;
        return copy;
    }
}
