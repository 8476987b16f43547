// Stand-in for camera-pipe's session callback list (plain name sessions.Listeners): callbacks =
// the capture-session state callbacks, in order.
package sessions;

import android.hardware.camera2.CameraCaptureSession;

import java.util.ArrayList;
import java.util.List;

public class Listeners {
    public final List<CameraCaptureSession.StateCallback> callbacks = new ArrayList<>();
}
