package app.camera.util;

import android.util.Log;

/**
 * Warning log of the camera code.
 */
public final class WarningLog {
    private WarningLog() {
    }

    /** Logs prefix followed by detail as a warning. */
    public static void warn(String prefix, String detail) {
        Log.w("CameraX", prefix + detail);
    }
}
