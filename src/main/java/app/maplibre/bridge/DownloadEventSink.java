package app.maplibre.bridge;

/**
 * Where one download's events go (Dart's event stream): progress and success events, or an error.
 * RegionCallback and OfflineRegionListener are this interface under other names.
 */
public interface DownloadEventSink {
    void send(OfflineDownloadEvent event);

    void error(String code, String message);
}
