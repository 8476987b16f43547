// Stand-in for CameraX's Logger (shrunk name r.x_2): Q = warning with a throwable.
package r;

import android.util.Log;

public final class x_2 {
    private x_2() {
    }

    public static void Q(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
