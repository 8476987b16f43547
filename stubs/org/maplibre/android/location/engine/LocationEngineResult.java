// Stand-in for MapLibre's LocationEngineResult: the locations of one answer, oldest first.
package org.maplibre.android.location.engine;

import android.location.Location;

import java.util.Collections;
import java.util.List;

public final class LocationEngineResult {
    public final List<Location> locations;

    public LocationEngineResult(List<Location> locations) {
        this.locations = locations;
    }

    public static LocationEngineResult create(Location location) {
        return new LocationEngineResult(location == null ? Collections.emptyList() : Collections.singletonList(location));
    }
}
