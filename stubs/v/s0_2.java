// Stand-in for camera-pipe's camera metadata (shrunk name v.s0_2): app.coroutines.s0_2 plus f =
// the camera id.
package v;

import android.hardware.camera2.CameraCharacteristics;

public class s0_2 extends app.coroutines.s0_2 {
    public final String f;

    public s0_2(CameraCharacteristics characteristics, String f) {
        super(characteristics);
        this.f = f;
    }
}
