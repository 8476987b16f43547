// Stand-in for camera-pipe's CameraState; CameraStateClosed, CameraStateClosing, CameraStateOpen
// and CameraStateUnopened are its kinds.
package androidx.camera.camera2.pipe.compat;

public abstract class CameraState {
}
