// Stand-in for CameraX's DefaultSurfaceProcessor: camera input surfaces in, outputs drawn by renderer on handler's thread (GL drawing not rebuilt).
package androidx.camera.core.processing;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import androidx.camera.core.SurfaceOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultSurfaceProcessor implements SurfaceTexture.OnFrameAvailableListener {
    public final OpenGlRenderer renderer;
    public final Handler handler;
    public final app.display.DisplayInfo displayInfo;
    public final Map<SurfaceOutput, Surface> outputSurfaces = new HashMap<>();
    public final List<PendingSnapshot> pendingRequests = new ArrayList<>();
    public int inputSurfaceCount;
    public final java.util.concurrent.atomic.AtomicBoolean released = new java.util.concurrent.atomic.AtomicBoolean();

    // Runs task on the GL thread, or onFail if the processor is released or the thread is gone.
    public void executeSafely(Runnable task, Runnable onFail) {
        if (!handler.post(() -> (released.get() ? onFail : task).run())) {
            onFail.run();
        }
    }

    public DefaultSurfaceProcessor(OpenGlRenderer renderer, Handler handler) {
        this.renderer = renderer;
        this.handler = handler;
        displayInfo = new app.display.DisplayInfo(handler);
    }

    @Override
    public void onFrameAvailable(SurfaceTexture texture) {
    }

    // A pending snapshot.
    public static class PendingSnapshot {
    }
}
