package app.maplibre.bridge;

import android.location.Location;

import java.util.List;

/**
 * Hands the locations of each Play Services update to a MapLibre location callback.
 */
public final class LocationCallbackTransport extends g4.b_2 {
    private final s8.a_2 callback;

    public LocationCallbackTransport(s8.a_2 callback) {
        this.callback = callback;
    }

    @Override
    public void onLocationResult(List<Location> locations) {
        callback.b(locations);
    }
}
