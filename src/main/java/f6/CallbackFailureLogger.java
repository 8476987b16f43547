package f6;

import android.util.Log;

/**
 * Reports failed camera plugin callbacks.
 */
public final class CallbackFailureLogger {
    /** Logs the failure of the callback named by label. */
    public static void log(String label, Throwable error) {
        Log.e("CameraX", label + " failed", error);
    }
}
