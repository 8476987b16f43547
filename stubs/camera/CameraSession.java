// Stand-in for camera-pipe's capture session wrapper (plain name camera.CameraSession): a session
// with no device behind it; nothing is captured.
package camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.OutputConfiguration;
import android.os.Handler;
import android.view.Surface;

import java.util.List;

public class CameraSession extends CameraCaptureSession {
    /**
     * Gives null here, where a real CameraCaptureSession returns the CameraDevice that created it.
     */
    @Override public CameraDevice getDevice() { return null; }
    @Override public void prepare(Surface surface) { }
    @Override public void prepare(int maxCount, Surface surface) { }
    @Override public void tearDown(Surface surface) { }
    @Override public void finalizeOutputConfigurations(List<OutputConfiguration> configs) { }
    /**
     * Returns 0 and never calls the listener, unlike a real session, which returns a capture
     * sequence id and reports results through the callback.
     */
    @Override public int capture(CaptureRequest request, CaptureCallback listener, Handler handler) { return 0; }
    @Override public int captureBurst(List<CaptureRequest> requests, CaptureCallback listener, Handler handler) { return 0; }
    @Override public int setRepeatingRequest(CaptureRequest request, CaptureCallback listener, Handler handler) { return 0; }
    @Override public int setRepeatingBurst(List<CaptureRequest> requests, CaptureCallback listener, Handler handler) { return 0; }
    @Override public void stopRepeating() { }
    @Override public void abortCaptures() { }
    @Override public boolean isReprocessable() { return false; }
    @Override public Surface getInputSurface() { return null; }
    /**
     * Does nothing, where a real session closes and its state callback gets onClosed.
     */
    @Override public void close() { }
}
