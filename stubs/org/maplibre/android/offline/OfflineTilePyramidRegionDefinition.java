// Stand-in for MapLibre's OfflineTilePyramidRegionDefinition: a style, bounds, zoom range and pixel
// ratio; counts the Web Mercator tiles the region covers.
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

    /**
     * The tiles MapLibre counts for the region: those of a 512-px vector source (zoom 0 to 22) at
     * each whole zoom from floor(minZoom) to floor(maxZoom); an east edge on a tile border does not
     * reach into the next column. The pixel ratio only picks the @2x tile and sprite URLs in
     * MapLibre, so it does not change the count.
     */
    long tileCount() {
        long count = 0;
        for (int z = (int) Math.max(0, Math.floor(minZoom)); z <= Math.min(maxZoom, 22); z++) {
            double[] northWest = Projection.world(new LatLng(bounds.getLatNorth(), bounds.getLonWest()), z);
            double[] southEast = Projection.world(new LatLng(bounds.getLatSouth(), bounds.getLonEast()), z);
            long columns = tile(Math.ceil(southEast[0] / 256) - 1, z) - tile(Math.floor(northWest[0] / 256), z) + 1;
            long rows = tile(Math.floor(southEast[1] / 256), z) - tile(Math.floor(northWest[1] / 256), z) + 1;
            count += columns * rows;
        }
        return count;
    }

    private static long tile(double index, int zoom) {
        return (long) Math.max(0, Math.min((1L << zoom) - 1, index));
    }
}
