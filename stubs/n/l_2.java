// Stand-in for camera-pipe-integration's ZoomCompat (shrunk name n.l_2): a = max zoom, m = min
// zoom, i = crop region, o = apply a zoom ratio, t = reset.
package n;

import android.graphics.Rect;

import app.camera.util.o2_2;

public interface l_2 {
    float a();

    float m();

    Rect i();

    h7.f0_2 o(float ratio, o2_2 control);

    h7.f0_2 t(o2_2 control);
}
