// Stand-in for CameraX's DualSurfaceProcessor: the front and back cameras' inputs drawn into each output (GL drawing not rebuilt).
package androidx.camera.core.processing.concurrent;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import androidx.camera.core.SurfaceOutput;

import java.util.HashMap;
import java.util.Map;

public class DualSurfaceProcessor implements SurfaceTexture.OnFrameAvailableListener {
    public final DualOpenGlRenderer renderer;
    public final Handler handler;
    public final app.display.DisplayInfo displayInfo;
    public final Map<SurfaceOutput, Surface> outputSurfaces = new HashMap<>();
    public SurfaceTexture frontSurfaceTexture;
    public SurfaceTexture backSurfaceTexture;
    public int inputSurfaceCount;
    public final java.util.concurrent.atomic.AtomicBoolean released = new java.util.concurrent.atomic.AtomicBoolean();

    // Runs task on the GL thread, or onFail if the processor is released or the thread is gone.
    public void executeSafely(Runnable task, Runnable onFail) {
        if (!handler.post(() -> (released.get() ? onFail : task).run())) {
            onFail.run();
        }
    }

    public DualSurfaceProcessor(DualOpenGlRenderer renderer, Handler handler) {
        this.renderer = renderer;
        this.handler = handler;
        displayInfo = new app.display.DisplayInfo(handler);
    }

    @Override
    public void onFrameAvailable(SurfaceTexture texture) {
    }
}
