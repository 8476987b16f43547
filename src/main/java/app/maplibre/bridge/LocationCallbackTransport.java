package app.maplibre.bridge;

import android.location.Location;

import java.util.List;

import location.LocationCallback;
import results.LocationResults;

/**
 * Hands the locations of each Play Services update to a MapLibre location callback.
 */
public final class LocationCallbackTransport extends com.google.android.gms.location.LocationCallback {
    private final LocationCallback callback;

    public LocationCallbackTransport(LocationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLocationResult(List<Location> locations) {
        callback.onSuccess(new LocationResults(locations));
    }
}
