// Stand-in for MapLibre's LocationComponent: its map and its animator coordinator.
package org.maplibre.android.location;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.maps.MapLibreMap;

public class LocationComponent {
    public final MapLibreMap maplibreMap;
    public final LocationAnimatorCoordinator locationAnimatorCoordinator = new LocationAnimatorCoordinator();

    public LocationComponent(MapLibreMap map) {
        this.maplibreMap = map;
    }

    /** The location camera animators (the stand-in keeps the camera they were reset to). */
    public static class LocationAnimatorCoordinator {
        public CameraPosition camera;
        public boolean gpsNorth;

        public void resetAllCameraAnimations(CameraPosition camera, boolean gpsNorth) {
            this.camera = camera;
            this.gpsNorth = gpsNorth;
        }
    }
}
