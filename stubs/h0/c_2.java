// Stand-in for CameraX's AdapterCameraInfo (shrunk name h0.c_2): a camera's info with the config
// it is used under.
package h0;

import androidx.camera.core.impl.CameraConfig;
import androidx.camera.core.impl.CameraInfoInternal;

public class c_2 {
    public final CameraInfoInternal cameraInfo;
    public final CameraConfig config;

    public c_2(CameraInfoInternal cameraInfo, CameraConfig config) {
        this.cameraInfo = cameraInfo;
        this.config = config;
    }
}
