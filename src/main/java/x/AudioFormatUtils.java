package x;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;

/**
 * Matches audio configs and codecs to formats.
 */
public final class AudioFormatUtils {
    private AudioFormatUtils() {
    }

    /** Tells whether a codec with these capabilities can encode format. */
    public static boolean canEncode(MediaCodecInfo.CodecCapabilities capabilities, MediaFormat format) {
        return capabilities.isFormatSupported(format);
    }

    /** config with the channel count of format. */
    public static g5.AudioConfig withChannelCountOf(g5.AudioConfig config, MediaFormat format) {
        return g5.AudioConfig.copy(config, 0, 0, format.getInteger(MediaFormat.KEY_CHANNEL_COUNT), null, 1048559);
    }
}
