// Stand-in for MapLibre's OfflineRegion: c = id, c(state) = setDownloadState. Nothing is fetched:
// an active region counts its definition's tiles as done in tenths, one step per main-looper post,
// reporting each status to its observer, and stops at once when the tile count is over the
// manager's limit. The completed size stays 0 as no bytes are stored.
package org.maplibre.android.offline;

import android.os.Handler;
import android.os.Looper;

public class OfflineRegion {
    public static final int STATE_INACTIVE = 0;
    public static final int STATE_ACTIVE = 1;

    public final long c;
    private final OfflineManager manager;
    private final OfflineTilePyramidRegionDefinition definition;
    private final byte[] metadata;
    private OfflineRegionObserver observer;
    private int state = STATE_INACTIVE;
    private long completed;
    boolean deleted;

    OfflineRegion(OfflineManager manager, long id, OfflineTilePyramidRegionDefinition definition, byte[] metadata) {
        this.manager = manager;
        this.c = id;
        this.definition = definition;
        this.metadata = metadata;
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

    public void c(int state) {
        boolean start = state == STATE_ACTIVE && this.state != STATE_ACTIVE;
        this.state = state;
        if (start) {
            step();
        }
    }

    private void step() {
        new Handler(Looper.getMainLooper()).post(() -> {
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
            completed = Math.min(required, completed + Math.max(1, required / 10));
            if (observer != null) {
                observer.onStatusChanged(new OfflineRegionStatus(state, completed, 0, required));
            }
            if (completed < required) {
                step();
            }
        });
    }

    public void delete(OfflineRegionDeleteCallback callback) {
        if (deleted) {
            callback.onError("The region was already deleted");
            return;
        }
        deleted = true;
        manager.regions.remove(this);
        callback.onDelete();
    }

    public void getStatus(OfflineRegionStatusCallback callback) {
        if (deleted) {
            callback.onError("The region was deleted");
        } else {
            callback.onStatus(new OfflineRegionStatus(state, completed, 0, definition.tileCount()));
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
