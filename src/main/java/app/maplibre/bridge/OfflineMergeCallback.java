package app.maplibre.bridge;

import io.flutter.plugin.common.MethodChannel;

import org.maplibre.android.offline.OfflineManager;
import org.maplibre.android.offline.OfflineRegion;

/**
 * With a null Result both callbacks do nothing. Errors reply at once, while merged regions go
 * through Replies.post.
 */
public final class OfflineMergeCallback implements OfflineManager.MergeOfflineRegionsCallback {
    public final MethodChannel.Result result;

    public OfflineMergeCallback(MethodChannel.Result reply) {
        this.result = reply;
    }

    @Override
    public final void onError(String str) {
        MethodChannel.Result reply = this.result;
        if (reply == null) {
            return;
        }
        reply.error("OFFLINE_DATABASE_ERROR", str, null);
    }

    @Override
    public final void onMerge(OfflineRegion[] offlineRegionArr) {
        MethodChannel.Result resultWrapper = this.result;
        if (resultWrapper == null) {
            return;
        }
        OfflineManagerUtils.dispatch(resultWrapper, new RegionsAction(resultWrapper, offlineRegionArr, 0));
    }
}
