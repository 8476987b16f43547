// Stand-in for CameraX's ImageCapture: its flash mode, the mode locked while a capture runs
// (mLockedFlashMode, also the lock), and trySetFlashModeToCameraControl, which sends the current
// mode to the camera (counted in applied).
package androidx.camera.core;

import java.util.concurrent.atomic.AtomicReference;

public class ImageCapture extends UseCase {
    public final AtomicReference<Integer> mLockedFlashMode = new AtomicReference<>();
    public int mFlashMode;
    public int applied;

    public ImageCapture() {
        super(combination.UseCaseType.IMAGE_CAPTURE);
    }

    public int getFlashMode() {
        return mFlashMode;
    }

    public void trySetFlashModeToCameraControl() {
        applied++;
    }
}
