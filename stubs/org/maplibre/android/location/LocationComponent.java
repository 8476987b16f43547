// Stand-in for MapLibre's LocationComponent: a = its map, k = its animator
// coordinator.
package org.maplibre.android.location;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.maps.MapLibreMap;

public class LocationComponent {
    public final MapLibreMap a;
    public final Animators k = new Animators();

    public LocationComponent(MapLibreMap map) {
        this.a = map;
    }

    /** The location camera animators; h = reset them to a camera (the stand-in keeps that camera). */
    public static class Animators {
        public CameraPosition camera;
        public boolean gpsNorth;

        public void h(CameraPosition camera, boolean gpsNorth) {
            this.camera = camera;
            this.gpsNorth = gpsNorth;
        }
    }
}
