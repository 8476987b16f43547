// Stand-in for MapLibre's LocationEngineCallback<LocationEngineResult>.
package org.maplibre.android.location.engine;

public interface LocationEngineCallback {
    void onSuccess(LocationEngineResult result);

    void onFailure(Exception error);
}
