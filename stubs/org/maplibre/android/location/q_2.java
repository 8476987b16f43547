// Stand-in for MapLibre's location camera transition listener (shrunk name q_2): a = its
// LocationComponent; a(mode) = the transition to the mode finished, which resets the component's
// animators to the map's camera (mode 36 = tracking GPS north).
package org.maplibre.android.location;

public class q_2 {
    public final v_2 a;

    public q_2(v_2 component) {
        this.a = component;
    }

    public void a(int cameraMode) {
        a.k.h(a.a.d.d(), cameraMode == 36);
    }
}
