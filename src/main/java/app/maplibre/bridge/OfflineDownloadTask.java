/*
 * Defers one offline region download until run is called. The constructor stores the
 * method-channel reply, context, tile-pyramid definition, metadata string and event listener, and
 * run passes all five to OfflineManagerUtils.downloadRegion.
 */
package app.maplibre.bridge;

import io.flutter.plugin.common.MethodChannel;
import android.content.Context;

import org.maplibre.android.offline.OfflineTilePyramidRegionDefinition;

public final class OfflineDownloadTask implements Runnable {

    /**
     * Chooses the switch branch in run. Any value, including one outside 0 and 1, reaches a
     * branch.
     */
    public final int type;

    public final MethodChannel.Result callback;

    public final Context context;

    public final OfflineTilePyramidRegionDefinition definition;

    public final String metadata;
    public final DownloadEventSink listener;

    /**
     * The reply comes first and the type last, while the fields keep the listener after the
     * metadata.
     */
    public OfflineDownloadTask(MethodChannel.Result reply, Context context, OfflineTilePyramidRegionDefinition definition, String metadata, DownloadEventSink listener, int type) {
        this.type = type;
        this.callback = reply;
        this.context = context;
        this.definition = definition;
        this.metadata = metadata;
        this.listener = listener;
    }

    /**
     * Runs on whichever thread executes this Runnable; nothing here posts the work to another
     * thread.
     */
    @Override
    public final void run() {
        // Each branch calls OfflineManagerUtils.downloadRegion with identical arguments.
        switch (this.type) {
            case 0:
                OfflineManagerUtils.downloadRegion(this.callback, this.context, this.definition, this.metadata, this.listener);
                break;
            case 1:
                OfflineManagerUtils.downloadRegion(this.callback, this.context, this.definition, this.metadata, this.listener);
                break;
            default:
                OfflineManagerUtils.downloadRegion(this.callback, this.context, this.definition, this.metadata, this.listener);
                break;
        }
    }
}
