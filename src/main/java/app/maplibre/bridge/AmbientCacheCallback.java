package app.maplibre.bridge;

import org.maplibre.android.offline.OfflineManager;

import io.flutter.plugin.common.MethodChannel;

/**
 * Adapts OfflineManager results to a Result. Failures carry the code AMBIENT_CACHE_ERROR, and
 * success carries null.
 */
public final class AmbientCacheCallback implements OfflineManager.FileSourceCallback {

    public final MethodChannel.Result callback; // caller's reply to forward the outcome to

    public AmbientCacheCallback(final MethodChannel.Result callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void onError(final String message) {
        callback.error("AMBIENT_CACHE_ERROR", message, null);
    }

    @Override
    public final void onSuccess() {
        callback.success(null);
    }
}
