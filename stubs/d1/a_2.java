// Stand-in for CameraX's DeviceQuirks (shrunk name d1.a_2): a = the device's quirks (none on the JVM).
package d1;

import java.util.ArrayList;

public final class a_2 {
    public static final h0.e2_2 a = new h0.e2_2(new ArrayList<>());

    private a_2() {
    }
}
