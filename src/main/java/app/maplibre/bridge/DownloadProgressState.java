package app.maplibre.bridge;

/** A downloading region's last reported progress: its uptime in millis (0 = none) and completed count (-1 = none). */
public final class DownloadProgressState {
    public long lastUpdateMillis = 0;
    public long lastCompletedCount = -1;
}
