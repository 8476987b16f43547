// Stand-in for MapLibre's OfflineRegionStatus: a = completed tile count, b = completed size in
// bytes, c = required tile count.
package org.maplibre.android.offline;

public class OfflineRegionStatus {
    public final long a;
    public final long b;
    public final long c;
    private final int downloadState;

    OfflineRegionStatus(int downloadState, long completedCount, long completedSize, long requiredCount) {
        this.downloadState = downloadState;
        this.a = completedCount;
        this.b = completedSize;
        this.c = requiredCount;
    }

    public int getDownloadState() {
        return downloadState;
    }

    public boolean isComplete() {
        return a >= c;
    }
}
