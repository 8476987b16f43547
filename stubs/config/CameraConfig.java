// Stand-in for camera-pipe's Threads (plain name config.CameraConfig): backgroundExecutor (lazy)
// and the camera handler.
package config;

import android.os.Handler;

import java.util.concurrent.Executor;

public class CameraConfig {
    public final kotlin.Lazy<Executor> backgroundExecutor;
    private final Handler handler;

    public CameraConfig(Executor backgroundExecutor, Handler handler) {
        this.backgroundExecutor = kotlin.LazyKt.lazyOf(backgroundExecutor);
        this.handler = handler;
    }

    public Handler getHandler() {
        return handler;
    }
}
