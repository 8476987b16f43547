// Stand-in for MapLibre's LocationEngineImpl: an engine that registers a listener of its own kind
// for updates, removes it, and answers the last location.
package org.maplibre.android.location.engine;

import android.os.Looper;

public interface LocationEngineImpl {
    void requestLocationUpdates(LocationEngineRequest request, Object listener, Looper looper);

    Object createListener(LocationEngineCallback callback);

    void removeLocationUpdates(Object listener);

    void getLastLocation(LocationEngineCallback callback);
}
