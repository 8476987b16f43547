// Stand-in for CameraX's SurfaceProcessorNode: the node around a surface processor, with its
// OutConfig (target = the use-case bits).
package androidx.camera.core.processing;

public class SurfaceProcessorNode {
    public final DefaultSurfaceProcessor processor;

    public SurfaceProcessorNode(DefaultSurfaceProcessor processor) {
        this.processor = processor;
    }

    public static class OutConfig {
        public final int target;

        public OutConfig(int target) {
            this.target = target;
        }
    }
}
