// Stand-in for camera-pipe's CameraDeviceWrapper.
package androidx.camera.camera2.pipe.compat;

public interface CameraDeviceWrapper {
}
