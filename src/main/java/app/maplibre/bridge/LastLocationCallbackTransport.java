package app.maplibre.bridge;

import android.location.Location;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import org.maplibre.android.location.engine.LocationEngineCallback;
import org.maplibre.android.location.engine.LocationEngineResult;

/**
 * Hands the outcome of a Play Services last-location task to a MapLibre location callback: the
 * location (no locations when none is known), or the failure.
 */
public final class LastLocationCallbackTransport implements OnSuccessListener, OnFailureListener {
    private final LocationEngineCallback callback;

    public LastLocationCallbackTransport(LocationEngineCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object location) {
        callback.onSuccess(LocationEngineResult.create((Location) location));
    }

    @Override
    public void onFailure(Exception error) {
        callback.onFailure(error);
    }
}
