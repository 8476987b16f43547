package app.camera.util;

import android.util.Log;

/**
 * Warning log of the camera code.
 */
public final class h_2 {
    private h_2() {
    }

    /** Logs prefix followed by detail as a warning. */
    public static void k(String prefix, String detail) {
        Log.w("CameraX", prefix + detail);
    }
}
