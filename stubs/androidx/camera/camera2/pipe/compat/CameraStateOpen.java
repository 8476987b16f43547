// Stand-in for camera-pipe's CameraStateOpen: getCameraDevice() = the device.
package androidx.camera.camera2.pipe.compat;

public final class CameraStateOpen extends CameraState {
    private final CameraDeviceWrapper cameraDevice;

    public CameraStateOpen(CameraDeviceWrapper cameraDevice) {
        this.cameraDevice = cameraDevice;
    }

    public CameraDeviceWrapper getCameraDevice() {
        return cameraDevice;
    }
}
