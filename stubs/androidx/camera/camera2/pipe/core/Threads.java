// Stand-in for camera-pipe's Threads: backgroundExecutor (lazy) and the camera2 handler.
package androidx.camera.camera2.pipe.core;

import android.os.Handler;

import java.util.concurrent.Executor;

public class Threads {
    public final kotlin.Lazy<Executor> backgroundExecutor;
    private final Handler camera2Handler;

    public Threads(Executor backgroundExecutor, Handler camera2Handler) {
        this.backgroundExecutor = kotlin.LazyKt.lazyOf(backgroundExecutor);
        this.camera2Handler = camera2Handler;
    }

    public Handler getCamera2Handler() {
        return camera2Handler;
    }
}
