// Stand-in for CameraX's OpenGlRenderer state: its thread, input texture and output surfaces (drawing not rebuilt).
package androidx.camera.core.processing;

import android.view.Surface;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class OpenGlRenderer {
    public final AtomicBoolean initialized = new AtomicBoolean();
    public final Set<Surface> outputs = new HashSet<>();
    public Thread glThread;
    public int textureName;

    public void registerOutputSurface(Surface surface) {
        outputs.add(surface);
    }

    public void unregisterOutputSurface(Surface surface) {
        outputs.remove(surface);
    }
}
