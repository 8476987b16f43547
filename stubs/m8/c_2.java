// Stand-in for MapLibre's CameraUpdate (shrunk name m8.c_2): computes the camera that a move ends
// at from the map's current one. CameraUpdateFactory makes them.
package m8;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.maps.w_2;

public interface c_2 {
    CameraPosition getCameraPosition(w_2 map);
}
