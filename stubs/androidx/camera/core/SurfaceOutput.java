// Stand-in for CameraX's SurfaceOutput: getSurface registers who hears its close request; close ends it.
package androidx.camera.core;

import android.view.Surface;

import app.function.ValueConsumer;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public class SurfaceOutput {
    public final Surface surface;
    public final AtomicReference<ValueConsumer> listener = new AtomicReference<>();
    public boolean closed;

    public SurfaceOutput(Surface surface) {
        this.surface = surface;
    }

    public Surface getSurface(Executor executor, ValueConsumer listener) {
        this.listener.set(listener);
        return surface;
    }

    public void close() {
        closed = true;
    }
}
