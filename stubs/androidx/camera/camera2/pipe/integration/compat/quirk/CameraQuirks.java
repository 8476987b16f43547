// Stand-in for camera-pipe-integration's CameraQuirks: quirks() = the camera's quirks.
package androidx.camera.camera2.pipe.integration.compat.quirk;

import androidx.camera.core.impl.Quirks;

public record CameraQuirks(Quirks quirks) {
}
