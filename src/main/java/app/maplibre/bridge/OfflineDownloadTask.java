package app.maplibre.bridge;

import io.flutter.plugin.common.MethodChannel;
import android.content.Context;

import org.maplibre.android.offline.OfflineTilePyramidRegionDefinition;

/**
 * Runs one offline region download with the values captured at construction.
 */
public final class OfflineDownloadTask implements Runnable {

    /**
     * Every value takes the same call with the same fields, so type does not change what run does.
     */
    public final int type;

    public final MethodChannel.Result callback;

    public final Context context;

    public final OfflineTilePyramidRegionDefinition definition;

    public final String metadata;
    /**
     * Passed through to downloadRegion on every path.
     */
    public final DownloadEventSink listener;

    /**
     * All values are stored as given; nothing is checked or copied here.
     */
    public OfflineDownloadTask(MethodChannel.Result reply, Context context, OfflineTilePyramidRegionDefinition offlineTilePyramidRegionDefinition, String str, DownloadEventSink regionListener, int i6) {
        this.type = i6;
        this.callback = reply;
        this.context = context;
        this.definition = offlineTilePyramidRegionDefinition;
        this.metadata = str;
        this.listener = regionListener;
    }

    @Override
    public final void run() {
        // Each branch calls OfflineRegionManager.downloadRegion with identical arguments.
        switch (this.type) {
            case 0:
                MethodChannel.Result callback = this.callback;
                Context context = this.context;
                OfflineTilePyramidRegionDefinition definition = this.definition;
                String metadata = this.metadata;
                DownloadEventSink listener = this.listener;
                OfflineManagerUtils.downloadRegion(callback, context, definition, metadata, listener);
                break;
            case 1:
                MethodChannel.Result callback2 = this.callback;
                Context context2 = this.context;
                OfflineTilePyramidRegionDefinition definition2 = this.definition;
                String metadata2 = this.metadata;
                DownloadEventSink listener2 = this.listener;
                OfflineManagerUtils.downloadRegion(callback2, context2, definition2, metadata2, listener2);
                break;
            default:
                MethodChannel.Result callback3 = this.callback;
                Context context3 = this.context;
                OfflineTilePyramidRegionDefinition definition3 = this.definition;
                String metadata3 = this.metadata;
                DownloadEventSink listener3 = this.listener;
                OfflineManagerUtils.downloadRegion(callback3, context3, definition3, metadata3, listener3);
                break;
        }
    }
}
