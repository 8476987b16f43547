// Stand-in for CameraX's DefaultSurfaceProcessor input surface result listener.
package app.effect;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.processing.DefaultSurfaceProcessor;

public class InputSurfaceReleaser extends app.common.SurfaceReleaseListener {
    public InputSurfaceReleaser(DefaultSurfaceProcessor processor, app.camera.core.SurfaceRequest request, SurfaceTexture texture, Surface surface) {
        super(processor, texture, surface);
    }
}
