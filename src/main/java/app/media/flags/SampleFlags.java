package app.media.flags;

import java.util.HashMap;

/** The names of the sample flags a muxer takes. */
public final class SampleFlags {
    public static final HashMap<Integer, String> flagNames = new HashMap<>();

    static {
        flagNames.put(1, "KEY_FRAME");
        flagNames.put(4, "END_OF_STREAM");
    }

    private SampleFlags() {
    }
}
