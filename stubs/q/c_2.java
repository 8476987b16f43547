// Stand-in for camera-pipe-integration's camera component (shrunk name q.c_2): its providers
// (k camera properties, y use cases, r_3 state adapter, q_3 surface manager, u camera state,
// m stream config, j quirks, E device state, e threads, f session factory), c.a() = the camera
// backend, a() = the capture parameters.
package q;

import androidx.camera.camera2.pipe.CameraBackend;
import javax.inject.Provider;

public final class c_2 {
    public Provider k, y, r_3, q_3, u, m, j, E, e, f;
    public Backends c;
    public p.l_2 parameters;

    public p.l_2 a() {
        return parameters;
    }

    public interface Backends {
        CameraBackend a();
    }
}
