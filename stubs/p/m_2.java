// Stand-in for a camera-pipe-integration listener set built from the quirks (shrunk name p.m_2),
// only passed on.
package p;

import androidx.camera.core.impl.Quirks;

public record m_2(Quirks a) {
}
