// Stand-in for camera-pipe's CameraStateClosed.
package androidx.camera.camera2.pipe.compat;

public final class CameraStateClosed extends CameraState {
}
