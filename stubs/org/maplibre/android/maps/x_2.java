// Stand-in for MapLibre's MapLibreMapOptions (shrunk name x_2): f = the initial camera,
// L = texture mode.
package org.maplibre.android.maps;

import org.maplibre.android.camera.CameraPosition;

public class x_2 {
    public CameraPosition f;
    public boolean L;
}
