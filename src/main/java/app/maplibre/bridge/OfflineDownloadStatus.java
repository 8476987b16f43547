package app.maplibre.bridge;

/**
 * The phase that an OfflineDownloadEvent reports.
 */
public enum OfflineDownloadStatus {
    PROGRESS,
    SUCCESS
}
