package app.media.flags;

import android.media.MediaCodec;

import java.util.HashMap;

/** The names of the sample flags a muxer takes. */
public final class SampleFlags {
    public static final HashMap<Integer, String> flagNames = new HashMap<>();

    static {
        flagNames.put(MediaCodec.BUFFER_FLAG_KEY_FRAME, "KEY_FRAME");
        flagNames.put(MediaCodec.BUFFER_FLAG_END_OF_STREAM, "END_OF_STREAM");
    }

    private SampleFlags() {
    }
}
