package app.camera.util;

import android.media.MediaFormat;
import android.util.Log;

/**
 * An audio format an encoder can produce (n builds its MediaFormat for a config, o is its mime
 * type); also holds the camera code's debug log.
 */
public abstract class x_2 {

    public abstract MediaFormat n(g5.d_2 config);

    public abstract String o();

    /** Logs message at debug level under tag. */
    public static void h(String tag, String message) {
        Log.d(tag, message);
    }
}
