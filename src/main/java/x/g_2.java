package x;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;

/**
 * Matches audio configs and codecs to formats.
 */
public final class g_2 {
    private g_2() {
    }

    /** Tells whether a codec with these capabilities can encode format. */
    public static boolean a(MediaCodecInfo.CodecCapabilities capabilities, MediaFormat format) {
        return capabilities.isFormatSupported(format);
    }

    /** config with the channel count of format. */
    public static g5.d_2 v(g5.d_2 config, MediaFormat format) {
        return g5.d_2.a(config, 0, 0, format.getInteger(MediaFormat.KEY_CHANNEL_COUNT), null, 1048559);
    }
}
