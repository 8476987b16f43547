// Stand-in for MapLibre's AndroidLocationEngineImpl.AndroidLocationEngineCallbackTransport (top-level
// here, as there is no AndroidLocationEngineImpl stand-in): each location from LocationManager goes
// to the callback.
package org.maplibre.android.location.engine;

import android.location.Location;
import android.location.LocationListener;

public final class AndroidLocationEngineCallbackTransport implements LocationListener {
    private final LocationEngineCallback callback;

    public AndroidLocationEngineCallbackTransport(LocationEngineCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLocationChanged(Location location) {
        callback.onSuccess(LocationEngineResult.create(location));
    }
}
