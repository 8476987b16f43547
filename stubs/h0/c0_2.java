// Stand-in for CameraX's CameraInfoInternal (shrunk name h0.c0_2): i() = the camera id, s() = the
// encoder profiles provider, T() = high-speed video supported, a() = supported dynamic ranges.
package h0;

import androidx.camera.core.DynamicRange;
import java.util.Set;

public interface c0_2 {
    String i();

    e1_2 s();

    boolean T();

    Set<DynamicRange> a();
}
