// Stand-in for camera-pipe's CameraGraph.Config (shrunk name r.i_2): a = camera id, b = the
// stream sizes, c = the camera's metadata.
package r;

import androidx.camera.camera2.pipe.CameraMetadata;

public record i_2(String a, java.util.List<android.util.Size> b, CameraMetadata c) {
}
