// Stand-in for MapLibre's MapLibreMapOptions: the initial camera and texture mode.
package org.maplibre.android.maps;

import org.maplibre.android.camera.CameraPosition;

public class MapLibreMapOptions {
    public CameraPosition cameraPosition;
    public boolean textureMode;
}
