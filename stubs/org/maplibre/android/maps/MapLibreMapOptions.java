// Stand-in for MapLibre's MapLibreMapOptions: f = the initial camera,
// L = texture mode.
package org.maplibre.android.maps;

import org.maplibre.android.camera.CameraPosition;

public class MapLibreMapOptions {
    public CameraPosition f;
    public boolean L;
}
