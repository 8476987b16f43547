// Stand-in for MapLibre's OfflineTilePyramidRegionDefinition: a style, bounds, zoom range and pixel
// ratio; counts the tiles the region covers.
package org.maplibre.android.offline;

import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.geometry.LatLngBounds;
import org.maplibre.android.maps.Projection;

public class OfflineTilePyramidRegionDefinition {
    private final String styleURL;
    private final LatLngBounds bounds;
    private final double minZoom;
    private final double maxZoom;
    private final float pixelRatio;

    public OfflineTilePyramidRegionDefinition(String styleURL, LatLngBounds bounds, double minZoom, double maxZoom, float pixelRatio) {
        this.styleURL = styleURL;
        this.bounds = bounds;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.pixelRatio = pixelRatio;
    }

    public String getStyleURL() {
        return styleURL;
    }

    public LatLngBounds getBounds() {
        return bounds;
    }

    public double getMinZoom() {
        return minZoom;
    }

    public double getMaxZoom() {
        return maxZoom;
    }

    public float getPixelRatio() {
        return pixelRatio;
    }

    /** The 256-px tiles covering the bounds at each whole zoom of the range (an open range stops at 22). */
    long tileCount() {
        long count = 0;
        for (int z = (int) Math.floor(minZoom); z <= Math.min(maxZoom, 22); z++) {
            double[] northWest = Projection.world(new LatLng(bounds.getLatNorth(), bounds.getLonWest()), z);
            double[] southEast = Projection.world(new LatLng(bounds.getLatSouth(), bounds.getLonEast()), z);
            count += (tile(southEast[0], z) - tile(northWest[0], z) + 1) * (tile(southEast[1], z) - tile(northWest[1], z) + 1);
        }
        return count;
    }

    private static long tile(double worldPixel, int zoom) {
        return Math.max(0, Math.min((1L << zoom) - 1, (long) Math.floor(worldPixel / 256)));
    }
}
