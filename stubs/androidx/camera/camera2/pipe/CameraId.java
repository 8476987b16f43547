// Stand-in for camera-pipe's CameraId: toString(cameraId) = its text.
package androidx.camera.camera2.pipe;

public final class CameraId {
    private CameraId() {
    }

    public static String toString(String cameraId) {
        return "CameraId-" + cameraId;
    }
}
