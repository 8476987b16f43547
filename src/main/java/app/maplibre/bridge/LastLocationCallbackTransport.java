package app.maplibre.bridge;

import java.util.Collections;

/**
 * Hands the outcome of a Play Services last-location task to a MapLibre location callback: the
 * location as a one-element list (empty when none is known), or the failure.
 */
public final class LastLocationCallbackTransport implements j4.d_2, j4.c_2 {
    private final s8.a_2 callback;

    public LastLocationCallbackTransport(s8.a_2 callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object location) {
        callback.b(location == null ? Collections.emptyList() : Collections.singletonList(location));
    }

    @Override
    public void onFailure(Exception error) {
        callback.c(error);
    }
}
