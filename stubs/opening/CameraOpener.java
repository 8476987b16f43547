// Stand-in for camera-pipe's API 28 compat (plain name opening.CameraOpener): open = openCamera
// with an executor.
package opening;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;

import java.util.concurrent.Executor;

public final class CameraOpener {
    private CameraOpener() {
    }

    public static void open(CameraManager manager, String cameraId, Executor executor, CameraDevice.StateCallback callback) throws CameraAccessException {
        manager.openCamera(cameraId, executor, callback);
    }
}
