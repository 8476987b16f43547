// Stand-in for CameraX's ExtraSupportedSurfaceCombinationsQuirk: c = the Google models (upper case)
// and d = the Samsung model prefixes (upper case) that support extra surface combinations. The
// stand-in lists none (tests add theirs).
package androidx.camera.camera2.compat.quirk;

import java.util.HashSet;
import java.util.Set;

public final class ExtraSupportedSurfaceCombinationsQuirk {
    public static final Set<String> c = new HashSet<>();
    public static final Set<String> d = new HashSet<>();
}
