// Stand-in for a CameraX camera-info check (shrunk name d0.b_2): l = is this session config
// supported.
package d0;

import androidx.camera.core.impl.SessionConfig;

public interface b_2 {
    boolean l(SessionConfig sessionConfig);
}
