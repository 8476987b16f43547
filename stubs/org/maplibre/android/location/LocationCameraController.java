// Stand-in for MapLibre's LocationCameraController, as far as its camera transition goes: j = running,
// a = the camera mode it moves to.
package org.maplibre.android.location;

public class LocationCameraController {
    public boolean j;
    public int a;
}
