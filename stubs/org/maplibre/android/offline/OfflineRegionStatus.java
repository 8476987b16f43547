// Stand-in for MapLibre's OfflineRegionStatus: the completed resource (tile) count, the completed
// size in bytes and the required resource count.
package org.maplibre.android.offline;

public class OfflineRegionStatus {
    public final long completedResourceCount;
    public final long completedResourceSize;
    public final long requiredResourceCount;
    private final int downloadState;

    OfflineRegionStatus(int downloadState, long completedCount, long completedSize, long requiredCount) {
        this.downloadState = downloadState;
        this.completedResourceCount = completedCount;
        this.completedResourceSize = completedSize;
        this.requiredResourceCount = requiredCount;
    }

    public int getDownloadState() {
        return downloadState;
    }

    public boolean isComplete() {
        return completedResourceCount >= requiredResourceCount;
    }
}
