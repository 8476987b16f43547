// Stand-in for camera-pipe's CameraStateClosing.
package androidx.camera.camera2.pipe.compat;

public final class CameraStateClosing extends CameraState {
}
