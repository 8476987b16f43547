// Stand-in for MapLibre's ThreadUtils (shrunk name e7.i_2), into which shrinking also put the
// precondition helpers: o = checkThread, which refuses a call made off the main thread; g =
// checkArgument (IllegalArgumentException when false); n = checkState (IllegalStateException when
// false); G = ContextCompat.registerReceiver for a system broadcast.
package e7;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Looper;

public final class i_2 {
    private i_2() {
    }

    public static void o(String name) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(name + " must be used on the main thread");
        }
    }

    public static void g(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void n(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static void G(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }
}
