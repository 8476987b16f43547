// Stand-in for CameraX video's DeviceQuirks: QUIRKS = the device's quirks (none on the JVM).
package androidx.camera.video.internal.compat.quirk;

import androidx.camera.core.impl.Quirks;

import java.util.ArrayList;

public final class DeviceQuirks {
    public static final Quirks QUIRKS = new Quirks(new ArrayList<>());

    private DeviceQuirks() {
    }
}
