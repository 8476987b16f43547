/*
 * Keeps everything needed to start an offline download and resumes that download once an
 * offline-region delete reports back. The captured fields are passed unchanged, together with the
 * reply, to OfflineManagerUtils.dispatch. A failed delete is logged under the OfflineManagerUtils
 * tag and the download is dispatched anyway.
 */
package app.maplibre.bridge;

import android.content.Context;
import android.util.Log;

import io.flutter.plugin.common.MethodChannel;

import org.maplibre.android.offline.OfflineRegion;
import org.maplibre.android.offline.OfflineTilePyramidRegionDefinition;

/**
 * Runs after an attempt to delete a duplicate offline region. The same OfflineDownloadTask is dispatched in
 * both outcomes: mode 1 after a successful delete, mode 2 after a failed one.
 */
public final class DuplicateRegionDeleteCallback implements OfflineRegion.OfflineRegionDeleteCallback {
   public final MethodChannel.Result reply;
   public final Context context;
   public final OfflineTilePyramidRegionDefinition definition;
   public final String regionName;
   public final DownloadEventSink callback;

   @Override
   public final void onDelete() {
      MethodChannel.Result reply = this.reply;
      OfflineManagerUtils.dispatch(reply, new OfflineDownloadTask(reply, this.context, this.definition, this.regionName, this.callback, 1));
   }

   @Override
   public final void onError(String error) {
      // A null error string is appended as the text null.
      StringBuilder message = new StringBuilder("Failed to remove duplicate region: ");
      message.append(error);
      Log.e("OfflineManagerUtils", message.toString());
      MethodChannel.Result reply = this.reply;
      OfflineManagerUtils.dispatch(reply, new OfflineDownloadTask(reply, this.context, this.definition, this.regionName, this.callback, 2));
   }

   /**
    * Parameters arrive as reply, context, sink, name, definition, an order unlike the fields', so
    * callers must follow this order rather than the field list.
    */
   public DuplicateRegionDeleteCallback(MethodChannel.Result reply, Context context, DownloadEventSink callback, String regionName, OfflineTilePyramidRegionDefinition definition) {
      this.reply = reply;
      this.context = context;
      this.definition = definition;
      this.regionName = regionName;
      this.callback = callback;
   }
}
