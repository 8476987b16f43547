package f6;

import android.util.Log;

/**
 * Reports failed camera plugin callbacks.
 */
public final class k1_2 {
    /** Logs the failure of the callback named by label. */
    public static void a(String label, Throwable error) {
        Log.e("CameraX", label + " failed", error);
    }
}
