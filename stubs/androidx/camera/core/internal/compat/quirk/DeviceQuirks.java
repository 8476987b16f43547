// Stand-in for CameraX core's DeviceQuirks: QUIRKS = this device's quirks. The stand-in device has
// none until a test adds them.
package androidx.camera.core.internal.compat.quirk;

import androidx.camera.core.impl.Quirks;

import java.util.ArrayList;

public final class DeviceQuirks {
    public static final Quirks QUIRKS = new Quirks(new ArrayList<>());

    private DeviceQuirks() {
    }
}
