// Stand-in for camera-pipe-integration's camera config (shrunk name r.l_2): b = the camera's
// metadata.
package r;

import androidx.camera.camera2.pipe.CameraMetadata;

public final class l_2 {
    public final CameraMetadata b;

    public l_2(CameraMetadata b) {
        this.b = b;
    }
}
