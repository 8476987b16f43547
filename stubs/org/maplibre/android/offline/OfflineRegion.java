// Stand-in for MapLibre's OfflineRegion. Nothing is fetched: an active region counts its
// definition's tiles as done in tenths, one step every 200 ms on the main looper (a batch of
// fetches), saving the count in its manager's database and reporting each status to its observer;
// it stops at once when its tile count is over the manager's limit. The completed size stays 0 as
// no bytes are stored.
package org.maplibre.android.offline;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

public class OfflineRegion {
    public static final int STATE_INACTIVE = 0;
    public static final int STATE_ACTIVE = 1;

    public final long id;
    private final OfflineTilePyramidRegionDefinition definition;
    private final byte[] metadata;
    long completed;
    transient OfflineManager manager;
    private transient OfflineRegionObserver observer;
    private transient int state;
    transient boolean deleted;

    OfflineRegion(OfflineManager manager, long id, OfflineTilePyramidRegionDefinition definition, byte[] metadata, long completed) {
        this.manager = manager;
        this.id = id;
        this.definition = definition;
        this.metadata = metadata;
        this.completed = completed;
    }

    public OfflineTilePyramidRegionDefinition getDefinition() {
        return definition;
    }

    public byte[] getMetadata() {
        return metadata;
    }

    public void setObserver(OfflineRegionObserver observer) {
        this.observer = observer;
    }

    public void setDownloadState(int state) {
        boolean start = state == STATE_ACTIVE && this.state != STATE_ACTIVE;
        this.state = state;
        if (start) {
            step();
        }
    }

    private void step() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (state != STATE_ACTIVE || deleted) {
                return;
            }
            long required = definition.tileCount();
            if (required > manager.tileCountLimit) {
                state = STATE_INACTIVE;
                if (observer != null) {
                    observer.mapboxTileCountLimitExceeded(manager.tileCountLimit);
                }
                return;
            }
            // Progress is invented rather than fetched: with 45 required tiles the count goes 4,
            // 8, … 40, 44, 45, one step per 200 ms post.
            completed = Math.min(required, completed + Math.max(1, required / 10));
            try {
                manager.save();
            } catch (IOException e) {
                if (observer != null) {
                    observer.onError(new OfflineRegionError("Other", e.getMessage()));
                }
            }
            if (observer != null) {
                observer.onStatusChanged(status());
            }
            if (completed < required) {
                step();
            }
        }, 200);
    }

    private OfflineRegionStatus status() {
        return new OfflineRegionStatus(state, completed, 0, definition.tileCount());
    }

    public void delete(OfflineRegionDeleteCallback callback) {
        if (deleted) {
            callback.onError("The region was already deleted");
            return;
        }
        deleted = true;
        state = STATE_INACTIVE;
        manager.db.regions.remove(this);
        try {
            manager.save();
        } catch (IOException e) {
            callback.onError(e.getMessage());
            return;
        }
        callback.onDelete();
    }

    public void getStatus(OfflineRegionStatusCallback callback) {
        if (deleted) {
            callback.onError("The region was deleted");
        } else {
            callback.onStatus(status());
        }
    }

    public interface OfflineRegionObserver {
        void onStatusChanged(OfflineRegionStatus status);

        void onError(OfflineRegionError error);

        void mapboxTileCountLimitExceeded(long limit);
    }

    public interface OfflineRegionDeleteCallback {
        void onDelete();

        void onError(String error);
    }

    public interface OfflineRegionStatusCallback {
        void onStatus(OfflineRegionStatus status);

        void onError(String error);
    }
}
