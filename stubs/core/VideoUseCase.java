// Stand-in for CameraX's Preview (shrunk name core.VideoUseCase; the name is swapped, report 7 §4).
package core;

public class VideoUseCase extends CameraUseCase {
    public VideoUseCase() {
        super(combination.UseCaseType.PREVIEW);
    }
}
