// Stand-in for MapLibre's LatLngQuad: the four corners of an image source.
package org.maplibre.android.geometry;

/**
 * Holds the four corners as given; MapLibre's LatLngQuad is also Parcelable, and this stub is not.
 */
public class LatLngQuad {
    private final LatLng topLeft;
    private final LatLng topRight;
    private final LatLng bottomRight;
    private final LatLng bottomLeft;

    public LatLngQuad(LatLng topLeft, LatLng topRight, LatLng bottomRight, LatLng bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }

    public LatLng getBottomLeft() {
        return bottomLeft;
    }

    public LatLng getBottomRight() {
        return bottomRight;
    }

    public LatLng getTopLeft() {
        return topLeft;
    }

    public LatLng getTopRight() {
        return topRight;
    }
}
