// Stand-in for camera-pipe's CameraMetadata: a camera's characteristics.
package androidx.camera.camera2.pipe;

public interface CameraMetadata {
}
