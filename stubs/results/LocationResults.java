// Stand-in for MapLibre's LocationEngineResult (plain name results.LocationResults): the locations
// of one answer, oldest first.
package results;

import android.location.Location;

import java.util.Collections;
import java.util.List;

public final class LocationResults {
    public final List<Location> locations;

    public LocationResults(List<Location> locations) {
        this.locations = locations;
    }

    public static LocationResults create(Location location) {
        return new LocationResults(location == null ? Collections.emptyList() : Collections.singletonList(location));
    }
}
