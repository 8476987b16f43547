/*
 * Relays the outcome of merging an offline region database to a Flutter reply. An error becomes
 * OFFLINE_DATABASE_ERROR with the message from MapLibre.
 */
package app.maplibre.bridge;

import io.flutter.plugin.common.MethodChannel;

import org.maplibre.android.offline.OfflineManager;
import org.maplibre.android.offline.OfflineRegion;

/**
 * With a null Result both callbacks do nothing. Errors reply at once, while merged regions go
 * through OfflineManagerUtils.dispatch.
 */
public final class OfflineMergeCallback implements OfflineManager.MergeOfflineRegionsCallback {
    public final MethodChannel.Result result;

    public OfflineMergeCallback(MethodChannel.Result reply) {
        this.result = reply;
    }

    @Override
    public final void onError(String message) {
        MethodChannel.Result reply = this.result;
        if (reply == null) {
            return;
        }
        reply.error("OFFLINE_DATABASE_ERROR", message, null);
    }

    @Override
    public final void onMerge(OfflineRegion[] regions) {
        MethodChannel.Result reply = this.result;
        if (reply == null) {
            return;
        }
        // The merged regions and the same reply are packed into a RegionsAction of kind 0 and
        // handed, with the reply, to dispatch.
        OfflineManagerUtils.dispatch(reply, new RegionsAction(reply, regions, 0));
    }
}
