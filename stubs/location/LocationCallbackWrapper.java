// Stand-in for MapLibre's Android engine listener transport (plain name
// location.LocationCallbackWrapper): each location from LocationManager goes to the callback.
package location;

import android.location.Location;
import android.location.LocationListener;

import results.LocationResults;

public final class LocationCallbackWrapper implements LocationListener {
    private final LocationCallback callback;

    public LocationCallbackWrapper(LocationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLocationChanged(Location location) {
        callback.onSuccess(LocationResults.create(location));
    }
}
