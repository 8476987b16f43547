// Stand-in for MapLibre's OfflineRegionError: a = reason, b = message.
package org.maplibre.android.offline;

public class OfflineRegionError {
    public final String a;
    public final String b;

    public OfflineRegionError(String reason, String message) {
        this.a = reason;
        this.b = message;
    }
}
