// Stand-in for camera-pipe's camera metadata implementation (shrunk name s0_2, left in the
// app.coroutines package): c(key) = the characteristic of that key, or null.
package app.coroutines;

import android.hardware.camera2.CameraCharacteristics;
import androidx.camera.camera2.pipe.CameraMetadata;

public class s0_2 implements CameraMetadata {
    private final CameraCharacteristics characteristics;

    public s0_2(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    public Object c(CameraCharacteristics.Key<?> key) {
        return characteristics.get(key);
    }
}
