package app.effect;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/** EffectProcessor's input surface result listener. */
public class InputSurfaceReleaser extends app.common.SurfaceReleaseListener {
    public InputSurfaceReleaser(EffectProcessor processor, app.camera.core.SurfaceRequest request, SurfaceTexture texture, Surface surface) {
        super(processor, texture, surface);
    }
}
