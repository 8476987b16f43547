// Stand-in for CameraX's LargeJpegImageQuirk: a = the Samsung models (upper case) whose JPEGs carry
// padding after the end-of-image marker; e() = whether this device is one of the other affected
// devices. The stand-in lists no model (tests add theirs to a) and knows no other device.
package androidx.camera.core.internal.compat.quirk;

import java.util.HashSet;
import java.util.Set;

public final class LargeJpegImageQuirk {
    public static final Set<String> a = new HashSet<>();

    public static boolean e() {
        return false;
    }
}
