// Stand-in for CameraX's ImageAnalysis (shrunk name core.PreviewUseCase; the name is swapped, report 7 §4).
package core;

public class PreviewUseCase extends CameraUseCase {
    public PreviewUseCase() {
        super(combination.UseCaseType.IMAGE_ANALYSIS);
    }
}
