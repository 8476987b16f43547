// Stand-in for MapLibre's LatLngQuad: the four corners of an image source;
// c() top left, d() top right, b() bottom right, a() bottom left.
package org.maplibre.android.geometry;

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

    public LatLng a() {
        return bottomLeft;
    }

    public LatLng b() {
        return bottomRight;
    }

    public LatLng c() {
        return topLeft;
    }

    public LatLng d() {
        return topRight;
    }
}
