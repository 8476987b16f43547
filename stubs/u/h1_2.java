// Stand-in for camera-pipe's capture Request (shrunk name u.h1_2): b = its CaptureRequest
// parameters, e = its template (null = the session's).
package u;

import android.hardware.camera2.CaptureRequest;

import java.util.Map;

public class h1_2 {
    public final Map<CaptureRequest.Key, Object> b;
    public final l1_2 e;

    public h1_2(Map<CaptureRequest.Key, Object> b, l1_2 e) {
        this.b = b;
        this.e = e;
    }
}
