package model;

/**
 * The zoom levels a map may take. A null bound leaves the map's own bound as it is.
 */
public final class ZoomRange {
    public final Double minZoom;
    public final Double maxZoom;

    public ZoomRange(Double minZoom, Double maxZoom) {
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
    }
}
