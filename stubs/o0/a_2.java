// Stand-in for CameraX core's DeviceQuirks (shrunk name o0.a_2): a = this device's quirks. The
// stand-in device has none until a test adds them.
package o0;

import java.util.ArrayList;

public final class a_2 {
    public static final h0.e2_2 a = new h0.e2_2(new ArrayList<>());

    private a_2() {
    }
}
