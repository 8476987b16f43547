// Stand-in for MapLibre's LocationEngineImpl (plain name location.LocationBackend): an engine that
// registers a listener of its own kind for updates, removes it, and answers the last location.
package location;

import android.os.Looper;

public interface LocationBackend {
    void startUpdates(LocationRequest request, Object listener, Looper looper);

    Object createListener(LocationCallback callback);

    void removeLocationUpdates(Object listener);

    void getLastLocation(LocationCallback callback);
}
