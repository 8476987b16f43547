// Stand-in for camera-pipe's CameraGraph, of which only its Config is used: camera = camera id,
// streams = the stream sizes, metadata = the camera's metadata.
package androidx.camera.camera2.pipe;

public interface CameraGraph {
    record Config(String camera, java.util.List<android.util.Size> streams, CameraMetadata metadata) {
    }
}
