// Stand-in for camera-pipe-integration's torch-as-flash control (shrunk name p.p_2), used under
// UseTorchAsFlashQuirk.
package p;

import androidx.camera.camera2.pipe.CameraBackend;
import androidx.camera.camera2.pipe.integration.compat.quirk.CameraQuirks;

public record p_2(CameraQuirks quirks, CameraBackend backend, s.d_2 deviceState) implements n_2 {
}
