// Stand-in for MapLibre's OfflineManager: one per process, keeping its regions in memory and
// answering its callbacks at once. There is no ambient cache, so the cache calls have nothing to
// do; merging needs a readable file, but the stand-in cannot read a MapLibre database, so it adds
// no regions.
package org.maplibre.android.offline;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OfflineManager {
    private static OfflineManager instance;
    final List<OfflineRegion> regions = new ArrayList<>();
    long tileCountLimit = 6000;
    private long nextId = 1;

    private OfflineManager() {
    }

    public static synchronized OfflineManager getInstance(Context context) {
        if (instance == null) {
            instance = new OfflineManager();
        }
        return instance;
    }

    public void setOfflineMapboxTileCountLimit(long limit) {
        tileCountLimit = limit;
    }

    public void listOfflineRegions(ListOfflineRegionsCallback callback) {
        callback.onList(regions.toArray(new OfflineRegion[0]));
    }

    public void createOfflineRegion(OfflineTilePyramidRegionDefinition definition, byte[] metadata, CreateOfflineRegionCallback callback) {
        OfflineRegion region = new OfflineRegion(this, nextId++, definition, metadata);
        regions.add(region);
        callback.onCreate(region);
    }

    public void mergeOfflineRegions(String path, MergeOfflineRegionsCallback callback) {
        if (!new File(path).canRead()) {
            callback.onError("Secondary database does not exist or is not readable: " + path);
        } else {
            callback.onMerge(new OfflineRegion[0]);
        }
    }

    public void clearAmbientCache(FileSourceCallback callback) {
        callback.onSuccess();
    }

    public void invalidateAmbientCache(FileSourceCallback callback) {
        callback.onSuccess();
    }

    public void setMaximumAmbientCacheSize(long size, FileSourceCallback callback) {
        callback.onSuccess();
    }

    public void packDatabase(FileSourceCallback callback) {
        callback.onSuccess();
    }

    /** Deletes every region. */
    public void resetDatabase(FileSourceCallback callback) {
        for (OfflineRegion region : regions) {
            region.deleted = true;
        }
        regions.clear();
        callback.onSuccess();
    }

    public interface FileSourceCallback {
        void onSuccess();

        void onError(String message);
    }

    public interface ListOfflineRegionsCallback {
        void onList(OfflineRegion[] regions);

        void onError(String error);
    }

    public interface CreateOfflineRegionCallback {
        void onCreate(OfflineRegion region);

        void onError(String error);
    }

    public interface MergeOfflineRegionsCallback {
        void onMerge(OfflineRegion[] regions);

        void onError(String error);
    }
}
