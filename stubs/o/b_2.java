// Stand-in for CameraX camera2's DeviceQuirks (shrunk name o.b_2): a() = this device's quirks.
// The stand-in device has none until a test adds them to QUIRKS.
package o;

import java.util.ArrayList;

public final class b_2 {
    public static final h0.e2_2 QUIRKS = new h0.e2_2(new ArrayList<>());

    private b_2() {
    }

    public static h0.e2_2 a() {
        return QUIRKS;
    }
}
