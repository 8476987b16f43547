package app.maplibre.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.MethodChannel;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

import org.maplibre.android.offline.OfflineManager;
import org.maplibre.android.offline.OfflineRegion;
import org.maplibre.android.offline.OfflineTilePyramidRegionDefinition;

/**
 * The offline-region flow: starting a download (a region of the same name is deleted first), the
 * download, cleaning up a region, and the main-thread post that its callbacks go on through.
 * OfflineRegionManager, OfflineRegionHelper and Replies are this class under other names.
 */
public final class OfflineManagerUtils {
    /** The progress state of each downloading region, by region id. */
    public static final Map<Long, DownloadProgressState> activeDownloads = new ConcurrentHashMap<>();

    private OfflineManagerUtils() {
    }

    /** Runs the task on the main thread, where replies to Flutter are sent. */
    public static void dispatch(MethodChannel.Result reply, Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** Downloads the region under the name (its metadata), deleting a region of that name first. */
    public static void startDownload(MethodChannel.Result reply, Context context, OfflineTilePyramidRegionDefinition definition, String name, DownloadEventSink sink) {
        OfflineManager.getInstance(context).listOfflineRegions(new OfflineManager.ListOfflineRegionsCallback() {
            @Override
            public void onList(OfflineRegion[] regions) {
                for (OfflineRegion region : regions) {
                    if (name.equals(new String(region.getMetadata(), StandardCharsets.UTF_8))) {
                        region.delete(new DuplicateRegionDeleteCallback(reply, context, sink, name, definition));
                        return;
                    }
                }
                dispatch(reply, new OfflineDownloadTask(reply, context, definition, name, sink, 0));
            }

            @Override
            public void onError(String error) {
                reply.error("OFFLINE_DATABASE_ERROR", error, null);
            }
        });
    }

    /** Creates the region and starts its download, answering the region's id. */
    public static void downloadRegion(MethodChannel.Result reply, Context context, OfflineTilePyramidRegionDefinition definition, String metadata, DownloadEventSink sink) {
        OfflineManager.getInstance(context).createOfflineRegion(definition, metadata.getBytes(StandardCharsets.UTF_8), new OfflineManager.CreateOfflineRegionCallback() {
            @Override
            public void onCreate(OfflineRegion region) {
                AtomicBoolean done = new AtomicBoolean(false);
                activeDownloads.put(region.id, new DownloadProgressState());
                region.setObserver(new OfflineDownloadObserver(done, region, sink, context));
                region.setDownloadState(OfflineRegion.STATE_ACTIVE);
                reply.success(region.id);
            }

            @Override
            public void onError(String error) {
                reply.error("OFFLINE_DATABASE_ERROR", error, null);
            }
        });
    }

    /** Stops and deletes the region, answering the reply if there is one. */
    public static void cleanupRegion(MethodChannel.Result reply, Context context, long id) {
        activeDownloads.remove(id);
        withRegion(context, id, reply, region -> {
            region.setDownloadState(OfflineRegion.STATE_INACTIVE);
            region.delete(new OfflineRegion.OfflineRegionDeleteCallback() {
                @Override
                public void onDelete() {
                    if (reply != null) {
                        reply.success(null);
                    }
                }

                @Override
                public void onError(String error) {
                    if (reply != null) {
                        reply.error("OFFLINE_DATABASE_ERROR", error, null);
                    }
                }
            });
        });
    }

    /** Runs the action on the region with the id; with none, answers OFFLINE_DATABASE_ERROR if there is a reply. */
    static void withRegion(Context context, long id, MethodChannel.Result reply, Consumer<OfflineRegion> action) {
        OfflineManager.getInstance(context).listOfflineRegions(new OfflineManager.ListOfflineRegionsCallback() {
            @Override
            public void onList(OfflineRegion[] regions) {
                for (OfflineRegion region : regions) {
                    if (region.id == id) {
                        action.accept(region);
                        return;
                    }
                }
                onError("No offline region with id " + id);
            }

            @Override
            public void onError(String error) {
                if (reply != null) {
                    reply.error("OFFLINE_DATABASE_ERROR", error, null);
                }
            }
        });
    }
}
