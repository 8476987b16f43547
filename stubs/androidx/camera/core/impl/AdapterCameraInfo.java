// Stand-in for CameraX's AdapterCameraInfo: a camera's info with the config it is used under;
// getCameraConfig() = that config.
package androidx.camera.core.impl;

public class AdapterCameraInfo {
    private final CameraInfoInternal cameraInfo;
    private final CameraConfig cameraConfig;

    public AdapterCameraInfo(CameraInfoInternal cameraInfo, CameraConfig cameraConfig) {
        this.cameraInfo = cameraInfo;
        this.cameraConfig = cameraConfig;
    }

    public CameraConfig getCameraConfig() {
        return cameraConfig;
    }
}
