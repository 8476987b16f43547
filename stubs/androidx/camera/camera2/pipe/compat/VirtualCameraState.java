// Stand-in for camera-pipe's VirtualCameraState: lock = its lock, virtualDevice = the current virtual
// device, emitState = publish a state to state.
package androidx.camera.camera2.pipe.compat;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class VirtualCameraState {
    public final Object lock = new Object();
    public VirtualAndroidCameraDevice virtualDevice;
    public final MutableStateFlow<Object> state = StateFlowKt.MutableStateFlow(CameraStateUnopened.INSTANCE);

    public void emitState(CameraState state) {
        this.state.setValue(state);
    }
}
