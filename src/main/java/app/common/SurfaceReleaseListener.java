/*
 * Frees a processor's input SurfaceTexture and Surface once the camera reports it is done with
 * them, and lowers that processor's count of input surfaces by one. The result value passed in is
 * ignored.
 */
package app.common;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import app.function.ValueConsumer;

/** A processor's input surface result listener: once the camera is done with it, frees it. */
public class SurfaceReleaseListener implements ValueConsumer {
    final Object processor;
    final SurfaceTexture texture;
    final Surface surface;

    public SurfaceReleaseListener(Object processor, SurfaceTexture texture, Surface surface) {
        this.processor = processor;
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public void accept(Object result) {
        // Detaching the frame listener first stops further frame callbacks to it.
        texture.setOnFrameAvailableListener(null);
        texture.release();
        surface.release();
        // Any processor that is not a DefaultSurfaceProcessor is cast to DualSurfaceProcessor, so
        // any other type throws ClassCastException.
        if (processor instanceof DefaultSurfaceProcessor defaultProcessor) {
            defaultProcessor.inputSurfaceCount--;
        } else {
            ((DualSurfaceProcessor) processor).inputSurfaceCount--;
        }
    }
}
