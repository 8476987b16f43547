// Stand-in for camera-pipe's CameraMetadata (shrunk name u.t_2): a camera's characteristics.
package u;

public interface t_2 {
}
