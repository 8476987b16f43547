// Stand-in for CameraX's Logger with CameraXExecutors' scheduler merged in (plain name
// camera.BufferLog); the log lines go to the camera code's log (app.camera.util.x_2).
package camera;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class BufferLog {
    private static final ScheduledExecutorService SCHEDULER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "CameraX-scheduler");
        thread.setDaemon(true);
        return thread;
    });

    public static void debug(String tag, String message) {
        app.camera.util.x_2.d(tag, message);
    }

    public static void warn(String tag, String message) {
        app.camera.util.x_2.w(tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        android.util.Log.e(tag, message, error);
    }

    public static ScheduledExecutorService scheduler() {
        return SCHEDULER;
    }
}
