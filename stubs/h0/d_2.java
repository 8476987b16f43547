// Stand-in for a camera as the use-case adapter holds it (shrunk name h0.d_2): q = set the camera
// config it runs with.
package h0;

import androidx.camera.core.impl.CameraConfig;

public interface d_2 {
    void q(CameraConfig config);
}
