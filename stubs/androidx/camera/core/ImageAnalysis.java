// Stand-in for CameraX's ImageAnalysis.
package androidx.camera.core;

public class ImageAnalysis extends UseCase {
    public ImageAnalysis() {
        super(combination.UseCaseType.IMAGE_ANALYSIS);
    }
}
