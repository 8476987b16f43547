// Stand-in for MapLibre's LocationCameraController, as far as its camera transition goes: whether
// one is running and the camera mode it moves to.
package org.maplibre.android.location;

public class LocationCameraController {
    public boolean isTransitioning;
    public int cameraMode;
}
