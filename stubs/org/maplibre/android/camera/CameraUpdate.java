// Stand-in for MapLibre's CameraUpdate: computes the camera that a move ends
// at from the map's current one. CameraUpdateFactory makes them.
package org.maplibre.android.camera;

import org.maplibre.android.maps.MapLibreMap;

public interface CameraUpdate {
    CameraPosition getCameraPosition(MapLibreMap map);
}
