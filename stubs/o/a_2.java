// Stand-in for camera-pipe-integration's camera quirks holder (shrunk name o.a_2): a() = the
// camera's quirks.
package o;

import androidx.camera.core.impl.Quirks;

public record a_2(Quirks a) {
}
