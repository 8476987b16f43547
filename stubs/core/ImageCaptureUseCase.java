// Stand-in for CameraX's ImageCapture (shrunk name core.ImageCaptureUseCase): its flash mode, the
// mode locked while a capture runs (lockedMode, also the lock), and applyMode, which sends the
// current mode to the camera (counted in applied).
package core;

import java.util.concurrent.atomic.AtomicReference;

public class ImageCaptureUseCase extends CameraUseCase {
    public final AtomicReference<Integer> lockedMode = new AtomicReference<>();
    public int mode;
    public int applied;

    public ImageCaptureUseCase() {
        super(combination.UseCaseType.IMAGE_CAPTURE);
    }

    public int getMode() {
        return mode;
    }

    public void applyMode() {
        applied++;
    }
}
