/*
 * Forwards each batch of locations from a Play Services location callback to the MapLibre callback
 * given at construction.
 */
package app.maplibre.bridge;

import android.location.Location;

import java.util.List;

import org.maplibre.android.location.engine.LocationEngineCallback;
import org.maplibre.android.location.engine.LocationEngineResult;

/**
 * Hands the locations of each Play Services update to a MapLibre location callback.
 */
public final class LocationCallbackTransport extends com.google.android.gms.location.LocationCallback {
    private final LocationEngineCallback callback;

    public LocationCallbackTransport(LocationEngineCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLocationResult(List<Location> locations) {
        // The whole batch goes into one LocationEngineResult, one onSuccess per update.
        callback.onSuccess(new LocationEngineResult(locations));
    }
}
