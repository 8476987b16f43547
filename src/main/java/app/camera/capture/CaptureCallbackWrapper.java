package app.camera.capture;

/** Holds the capture callback a request reports to. */
public class CaptureCallbackWrapper {
    public android.hardware.camera2.CameraCaptureSession.CaptureCallback callback;
}
