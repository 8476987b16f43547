package app.processing;

import android.view.Surface;

import app.effect.EffectProcessor;
import app.effect.OutputSurface;
import app.effect.dual.DualSurfaceProcessor;

/** On an output's close request, drops it from the processor (kind 1 EffectProcessor, 2 DualSurfaceProcessor). */
public class OutputCloseListener implements app.function.ValueConsumer {
    final int kind;
    final Object processor;
    final OutputSurface output;

    public OutputCloseListener(int kind, Object processor, OutputSurface output) {
        this.kind = kind;
        this.processor = processor;
        this.output = output;
    }

    @Override
    public void accept(Object event) {
        boolean one = kind == 1;
        Surface surface = (one ? ((EffectProcessor) processor).outputSurfaces : ((DualSurfaceProcessor) processor).outputSurfaces).remove(output);
        if (surface != null) {
            (one ? ((EffectProcessor) processor).renderer : ((DualSurfaceProcessor) processor).renderer).unregisterOutputSurface(surface);
        }
    }
}
