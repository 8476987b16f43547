// Stand-in for MapLibre's LocationEngineCallback<LocationEngineResult>.
package org.maplibre.android.location.engine;

import results.LocationResults;

public interface LocationEngineCallback {
    void onSuccess(LocationResults result);

    void onFailure(Exception error);
}
