// Stand-in for Play Services' TaskExecutors (shrunk name j4.g_2): a = the main-thread executor.
package j4;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class g_2 {
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);

    private g_2() {
    }
}
