// Stand-in for CameraX's Logger: w = warning with a throwable.
package androidx.camera.core;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void w(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
