// Stand-in for CameraX's DualSurfaceProcessorNode (plain name dualprocessing.ProcessorPair): the
// node around a dual-camera surface processor.
package dualprocessing;

public class ProcessorPair {
    public final app.effect.dual.DualSurfaceProcessor processor;

    public ProcessorPair(app.effect.dual.DualSurfaceProcessor processor) {
        this.processor = processor;
    }
}
