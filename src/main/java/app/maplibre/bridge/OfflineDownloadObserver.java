/*
 * Tracks one offline region download and turns the SDK's status callbacks into events for an
 * optional sink. Per-region throttling state lives in the shared
 * OfflineManagerUtils.activeDownloads map, keyed by region id. The caller's AtomicBoolean records
 * that a final outcome has been reached, either tile-limit failure or success, so success is
 * reported at most once.
 */
package app.maplibre.bridge;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

import org.maplibre.android.offline.OfflineRegion;
import org.maplibre.android.offline.OfflineRegionError;
import org.maplibre.android.offline.OfflineRegionStatus;

public final class OfflineDownloadObserver implements OfflineRegion.OfflineRegionObserver {
   public final Context context;
   public final DownloadEventSink sink;
   public final AtomicBoolean done;
   public final OfflineRegion region;

   public OfflineDownloadObserver(AtomicBoolean done, OfflineRegion region, DownloadEventSink sink, Context context) {
      this.done = done;
      this.region = region;
      this.sink = sink;
      this.context = context;
   }

   @Override // org.maplibre.android.offline.OfflineRegion.OfflineRegionObserver
   public final void mapboxTileCountLimitExceeded(long limit) {
      Log.e("OfflineManagerUtils", "MapLibre tile count limit exceeded: " + limit);
      // On hitting the tile limit, the download is stopped and its map entry removed. The done
      // flag is set before the sink error, so a later full status cannot also report success, and
      // the region is cleaned up after that.
      this.region.setDownloadState(OfflineRegion.STATE_INACTIVE);
      OfflineManagerUtils.activeDownloads.remove(Long.valueOf(this.region.id));
      this.done.set(true);
      if (this.sink != null) {
         this.sink.error("TILE_COUNT_LIMIT_EXCEEDED", "MapLibre tile count limit exceeded: " + limit);
      }
      OfflineManagerUtils.cleanupRegion(null, this.context, this.region.id);
   }

   @Override // org.maplibre.android.offline.OfflineRegion.OfflineRegionObserver
   public final void onError(OfflineRegionError error) {
      // Only logs. The download state, map entry and done flag are left as they are, and no event
      // is sent.
      Log.w("OfflineManagerUtils", "offline download error, the SDK will retry (reason " + error.reason + "): " + error.message);
   }

   @Override // org.maplibre.android.offline.OfflineRegion.OfflineRegionObserver
   public final void onStatusChanged(OfflineRegionStatus status) {
      long required = status.requiredResourceCount;
      long completed = status.completedResourceCount;
      // Percentage of resources done. For example, 50 of 200 completed gives 25.0, and a required
      // count of 0 gives 0.0 instead of dividing by zero.
      double percentage = required > 0 ? (completed * 100.0d) / ((double) required) : 0.0d;
      // Fewer completed than required means still in progress. Equal counts, including 0 of 0,
      // fall through to the success path below.
      if (completed < required) {
         if (this.sink != null) {
            DownloadProgressState state = OfflineManagerUtils.activeDownloads.get(Long.valueOf(this.region.id));
            long now = SystemClock.uptimeMillis();
            // Report progress at most every 100 ms and never with a smaller completed count
            if (state != null && state.lastUpdateMillis != 0 && now - state.lastUpdateMillis < 100) {
               return;
            }
            if (state != null && state.lastCompletedCount >= 0 && completed < state.lastCompletedCount) {
               return;
            }
            // Without a state entry for this region, progress is still sent on every callback,
            // because there is nothing to throttle against.
            if (state != null) {
               state.lastUpdateMillis = now;
               state.lastCompletedCount = completed;
            }
            // The trailing integer is passed to the event constructor unchanged, here and in the
            // success event.
            this.sink.send(new OfflineDownloadEvent(OfflineDownloadStatus.PROGRESS, Double.valueOf(percentage), Long.valueOf(completed), Long.valueOf(required), Long.valueOf(status.completedResourceSize), null, null, 224));
            return;
         }
         return;
      }
      // Repeated full-status callbacks, or one after the tile-limit failure, stop here, so the
      // success event and cleanup happen once.
      if (this.done.get()) {
         return;
      }
      this.done.set(true);
      this.region.setDownloadState(OfflineRegion.STATE_INACTIVE);
      OfflineManagerUtils.activeDownloads.remove(Long.valueOf(this.region.id));
      if (this.sink != null) {
         this.sink.send(new OfflineDownloadEvent(OfflineDownloadStatus.SUCCESS, null, null, null, null, null, null, 254));
      }
   }
}
