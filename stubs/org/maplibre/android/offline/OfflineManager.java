// Stand-in for MapLibre's OfflineManager: one per database file (mbgl-offline.db in the app's files
// directory, as MapLibre places it), holding the offline regions and the ambient cache's maximum size
// (the renderer, which fills the cache, is not rebuilt).
// The database is a JSON file that every change rewrites; merging reads another such file. It
// answers its callbacks at once.
package org.maplibre.android.offline;

import android.content.Context;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class OfflineManager {
    private static final Gson GSON = new Gson();
    private static OfflineManager instance;
    private final File file;
    Database db;
    long tileCountLimit = 6000;

    /** The database's content. */
    static final class Database {
        long nextId = 1;
        List<OfflineRegion> regions = new ArrayList<>();
        long maxAmbientSize = 50L * 1024 * 1024;
    }

    private OfflineManager(File file) {
        this.file = file;
        try {
            db = read(file);
        } catch (IOException | RuntimeException e) {
            db = new Database();
        }
        for (OfflineRegion region : db.regions) {
            region.manager = this;
        }
    }

    /**
     * A new manager, which rereads its file, is built whenever the files directory differs from
     * the current instance's; MapLibre keeps a single instance for the process.
     */
    public static synchronized OfflineManager getInstance(Context context) {
        File file = new File(context.getFilesDir(), "mbgl-offline.db");
        if (instance == null || !instance.file.equals(file)) {
            instance = new OfflineManager(file);
        }
        return instance;
    }

    private static Database read(File file) throws IOException {
        Database db = GSON.fromJson(Files.readString(file.toPath()), Database.class);
        if (db == null || db.regions == null) {
            throw new IOException("not an offline database");
        }
        return db;
    }

    void save() throws IOException {
        Files.writeString(file.toPath(), GSON.toJson(db));
    }

    private void done(FileSourceCallback callback) {
        try {
            save();
        } catch (IOException e) {
            callback.onError(e.getMessage());
            return;
        }
        callback.onSuccess();
    }

    public void listOfflineRegions(ListOfflineRegionsCallback callback) {
        callback.onList(db.regions.toArray(new OfflineRegion[0]));
    }

    private OfflineRegion add(OfflineTilePyramidRegionDefinition definition, byte[] metadata, long completed) {
        OfflineRegion region = new OfflineRegion(this, db.nextId++, definition, metadata, completed);
        db.regions.add(region);
        return region;
    }

    public void createOfflineRegion(OfflineTilePyramidRegionDefinition definition, byte[] metadata, CreateOfflineRegionCallback callback) {
        OfflineRegion region = add(definition, metadata, 0);
        try {
            save();
        } catch (IOException e) {
            db.regions.remove(region);
            callback.onError(e.getMessage());
            return;
        }
        callback.onCreate(region);
    }

    /** Adds the regions of another database file, with their downloaded counts, under new ids. */
    public void mergeOfflineRegions(String path, MergeOfflineRegionsCallback callback) {
        List<OfflineRegion> merged = new ArrayList<>();
        try {
            for (OfflineRegion region : read(new File(path)).regions) {
                merged.add(add(region.getDefinition(), region.getMetadata(), region.completed));
            }
            save();
        } catch (IOException | RuntimeException e) {
            db.regions.removeAll(merged);
            callback.onError("Secondary database is missing, unreadable or not an offline database: " + path);
            return;
        }
        callback.onMerge(merged.toArray(new OfflineRegion[0]));
    }

    /**
     * This and invalidateAmbientCache only rewrite the database file and report success; MapLibre
     * deletes or revalidates the ambient cache's resources.
     */
    public void clearAmbientCache(FileSourceCallback callback) {
        done(callback);
    }

    public void invalidateAmbientCache(FileSourceCallback callback) {
        done(callback);
    }

    /**
     * The size is only stored, and nothing is evicted, unlike MapLibre, which trims the cache when
     * the new maximum is below its current size.
     */
    public void setMaximumAmbientCacheSize(long size, FileSourceCallback callback) {
        if (size < 0) {
            callback.onError("The maximum ambient cache size cannot be negative: " + size);
            return;
        }
        db.maxAmbientSize = size;
        done(callback);
    }

    /** Rewrites the database file. */
    public void packDatabase(FileSourceCallback callback) {
        done(callback);
    }

    /** Deletes every region; ids are not reused. */
    public void resetDatabase(FileSourceCallback callback) {
        for (OfflineRegion region : db.regions) {
            region.deleted = true;
        }
        long nextId = db.nextId;
        db = new Database();
        db.nextId = nextId;
        done(callback);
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
