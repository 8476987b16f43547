// Stand-in for MapLibre's LatLngBounds: a north/east/south/west box that can clamp a point into it.
package org.maplibre.android.geometry;

public class LatLngBounds {
    private final double latNorth;
    private final double lonEast;
    private final double latSouth;
    private final double lonWest;

    private LatLngBounds(double latNorth, double lonEast, double latSouth, double lonWest) {
        this.latNorth = latNorth;
        this.lonEast = lonEast;
        this.latSouth = latSouth;
        this.lonWest = lonWest;
    }

    public static LatLngBounds from(double latNorth, double lonEast, double latSouth, double lonWest) {
        // This is the only check here; MapLibre's from also rejects NaN and latitudes outside
        // [-90, 90].
        if (latNorth < latSouth) {
            throw new IllegalArgumentException("latNorth cannot be less than latSouth");
        }
        return new LatLngBounds(latNorth, lonEast, latSouth, lonWest);
    }

    public double getLatNorth() {
        return latNorth;
    }

    public double getLonEast() {
        return lonEast;
    }

    public double getLatSouth() {
        return latSouth;
    }

    public double getLonWest() {
        return lonWest;
    }

    public boolean contains(LatLng point) {
        return point.getLatitude() <= latNorth && point.getLatitude() >= latSouth && point.getLongitude() <= lonEast && point.getLongitude() >= lonWest;
    }

    /** The nearest point of the box. */
    public LatLng clamp(LatLng point) {
        return new LatLng(Math.max(latSouth, Math.min(latNorth, point.getLatitude())), Math.max(lonWest, Math.min(lonEast, point.getLongitude())));
    }
}
