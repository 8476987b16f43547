package g5;

import android.media.AudioDeviceInfo;

/**
 * A recording's audio config: b is the encoder, d the sample rate in Hz, e the channel count, f
 * the input device (null for the default one); g, h, i turn on auto gain, echo cancellation and
 * noise suppression.
 */
public class d_2 {
    public final a_2 b;
    public final int d;
    public final int e;
    public final AudioDeviceInfo f;
    public boolean g;
    public boolean h;
    public boolean i;

    public d_2(a_2 b, int d, int e, AudioDeviceInfo f) {
        this.b = b;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    /**
     * Copies config. Set bits in mask keep config's value; bit 4 clear takes channels instead
     * (1048559 replaces only the channel count). The other arguments stand for settings this config
     * does not hold.
     */
    public static d_2 a(d_2 config, int unused, int unused2, int channels, Object unused3, int mask) {
        d_2 copy = new d_2(config.b, config.d, (mask & 16) == 0 ? channels : config.e, config.f);
        copy.g = config.g;
        copy.h = config.h;
        copy.i = config.i;
        return copy;
    }
}
