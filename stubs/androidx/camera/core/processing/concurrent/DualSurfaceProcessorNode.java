// Stand-in for CameraX's DualSurfaceProcessorNode: the node around a dual-camera surface processor.
package androidx.camera.core.processing.concurrent;

public class DualSurfaceProcessorNode {
    public final DualSurfaceProcessor processor;

    public DualSurfaceProcessorNode(DualSurfaceProcessor processor) {
        this.processor = processor;
    }
}
