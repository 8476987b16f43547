// Stand-in for camera-pipe's camera metadata (shrunk name v.s0_2): Camera2CameraMetadata plus f =
// the camera id.
package v;

import android.hardware.camera2.CameraCharacteristics;

import androidx.camera.camera2.pipe.compat.Camera2CameraMetadata;

public class s0_2 extends Camera2CameraMetadata {
    public final String f;

    public s0_2(CameraCharacteristics characteristics, String f) {
        super(characteristics);
        this.f = f;
    }
}
