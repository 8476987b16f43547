// Stand-in for camera-pipe's CameraGraph.Config (shrunk name r.i_2): a = camera id, b = the
// stream sizes, c = the camera's metadata.
package r;

public record i_2(String a, java.util.List<android.util.Size> b, u.t_2 c) {
}
