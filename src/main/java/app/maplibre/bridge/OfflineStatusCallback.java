package app.maplibre.bridge;

import callbacks.BoundAction;
import io.flutter.plugin.common.MethodChannel;

import org.maplibre.android.offline.OfflineRegion;
import org.maplibre.android.offline.OfflineRegionStatus;

/**
 * An error replies at once with OFFLINE_DATABASE_ERROR. A status goes through
 * OfflineManagerUtils.dispatch instead of straight to the Result.
 */
public final class OfflineStatusCallback implements OfflineRegion.OfflineRegionStatusCallback {
    public final MethodChannel.Result result;

    public OfflineStatusCallback(MethodChannel.Result reply) {
        this.result = reply;
    }

    @Override
    public final void onError(String message) {
        this.result.error("OFFLINE_DATABASE_ERROR", message, null);
    }

    @Override
    public final void onStatus(OfflineRegionStatus status) {
        MethodChannel.Result reply = this.result;
        OfflineManagerUtils.dispatch(reply, new BoundAction(24, status, reply));
    }
}
