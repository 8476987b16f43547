// Stand-in for camera-pipe-integration's ZoomCompat (shrunk name n.l_2): a = max zoom, m = min
// zoom, i = crop region, o = apply a zoom ratio, t = reset.
package n;

import android.graphics.Rect;

import app.camera.util.UseCaseCameraRequestControl;

import kotlinx.coroutines.Deferred;

public interface l_2 {
    float a();

    float m();

    Rect i();

    Deferred<Object> o(float ratio, UseCaseCameraRequestControl control);

    Deferred<Object> t(UseCaseCameraRequestControl control);
}
