// Stand-in for camera-pipe's CameraBackend, only passed on.
package androidx.camera.camera2.pipe;

public final class CameraBackend {
}
