/*
 * The kind picks the processor's concrete type for both its output map and its renderer, and any
 * kind other than 1 is treated as the dual processor. The surface is unregistered only if the
 * output was still in the map, so a second close event for the same output does nothing.
 */
package app.processing;

import android.view.Surface;

import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;

/** On an output's close request, drops it from the processor (kind 1 DefaultSurfaceProcessor, 2 DualSurfaceProcessor). */
public class OutputCloseListener implements app.function.ValueConsumer {
    final int kind;
    final Object processor;
    final SurfaceOutput output;

    public OutputCloseListener(int kind, Object processor, SurfaceOutput output) {
        this.kind = kind;
        this.processor = processor;
        this.output = output;
    }

    @Override
    public void accept(Object event) {
        boolean isDefault = kind == 1;
        Surface surface = (isDefault ? ((DefaultSurfaceProcessor) processor).outputSurfaces : ((DualSurfaceProcessor) processor).outputSurfaces).remove(output);
        if (surface != null) {
            (isDefault ? ((DefaultSurfaceProcessor) processor).renderer : ((DualSurfaceProcessor) processor).renderer).unregisterOutputSurface(surface);
        }
    }
}
