package app.camera.core;

/** A restriction on the camera with cameraId. */
public class CameraRestriction {
    public final String cameraId;

    public CameraRestriction(String cameraId) {
        this.cameraId = cameraId;
    }
}
