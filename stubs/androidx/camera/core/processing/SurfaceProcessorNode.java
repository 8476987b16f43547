// Stand-in for CameraX's SurfaceProcessorNode: the node around a surface processor.
package androidx.camera.core.processing;

public class SurfaceProcessorNode {
    public final DefaultSurfaceProcessor processor;

    public SurfaceProcessorNode(DefaultSurfaceProcessor processor) {
        this.processor = processor;
    }
}
