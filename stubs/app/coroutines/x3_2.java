// Stand-in for camera-pipe's virtual camera state (shrunk name app.coroutines.x3_2): e = its lock,
// g = the current virtual device, b = publish a state to f.
package app.coroutines;

import androidx.camera.camera2.pipe.compat.CameraState;
import androidx.camera.camera2.pipe.compat.CameraStateUnopened;
import androidx.camera.camera2.pipe.compat.VirtualAndroidCameraDevice;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class x3_2 {
    public final Object e = new Object();
    public VirtualAndroidCameraDevice g;
    public final MutableStateFlow<Object> f = StateFlowKt.MutableStateFlow(CameraStateUnopened.INSTANCE);

    public void b(CameraState state) {
        f.setValue(state);
    }
}
