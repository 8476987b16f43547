// Stand-in for camera-pipe's VirtualAndroidCameraDevice: wraps the device of an open state.
package androidx.camera.camera2.pipe.compat;

public final class VirtualAndroidCameraDevice implements CameraDeviceWrapper {
    public final CameraDeviceWrapper androidCameraDevice;

    public VirtualAndroidCameraDevice(CameraDeviceWrapper androidCameraDevice) {
        this.androidCameraDevice = androidCameraDevice;
    }
}
