// Stand-in for MapLibre's LocationEngineCallback (plain name location.LocationCallback).
package location;

import results.LocationResults;

public interface LocationCallback {
    void onSuccess(LocationResults result);

    void onFailure(Exception error);
}
