// Stand-in for CameraX camera2's DeviceQuirks: getAll() = this device's quirks. The stand-in
// device has none until a test adds them to QUIRKS.
package androidx.camera.camera2.compat.quirk;

import androidx.camera.core.impl.Quirks;

import java.util.ArrayList;

public final class DeviceQuirks {
    public static final Quirks QUIRKS = new Quirks(new ArrayList<>());

    private DeviceQuirks() {
    }

    public static Quirks getAll() {
        return QUIRKS;
    }
}
