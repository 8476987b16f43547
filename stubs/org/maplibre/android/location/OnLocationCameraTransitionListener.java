// Stand-in for MapLibre's OnLocationCameraTransitionListener as LocationComponent implements it: a = its
// LocationComponent; a(mode) = the transition to the mode finished, which resets the component's
// animators to the map's camera (mode 36 = tracking GPS north).
package org.maplibre.android.location;

public class OnLocationCameraTransitionListener {
    public final LocationComponent a;

    public OnLocationCameraTransitionListener(LocationComponent component) {
        this.a = component;
    }

    public void a(int cameraMode) {
        a.k.h(a.a.d.d(), cameraMode == 36);
    }
}
