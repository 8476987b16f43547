/*
 * Holds the four corner positions of an image source as an immutable value. Equality compares the
 * corners pairwise, and the hash folds them in the same fixed order.
 */
package app.maplibre.bridge;

import app.util.Equality;

/**
 * The four corners of an image source, clockwise from the top left.
 */
public final class QuadCoordinates {
    public final LatLngPosition topLeft;
    public final LatLngPosition topRight;
    public final LatLngPosition bottomRight;
    public final LatLngPosition bottomLeft;

    public QuadCoordinates(LatLngPosition topLeft, LatLngPosition topRight, LatLngPosition bottomRight, LatLngPosition bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }

    @Override
    public boolean equals(Object other) {
        // The class must match exactly before the cast below, so null or any other type returns
        // false rather than throwing.
        if (other == null || !QuadCoordinates.class.equals(other.getClass())) {
            return false;
        }
        QuadCoordinates quad = (QuadCoordinates) other;
        // Corners match by position, so the same four points rotated by one corner, or otherwise
        // reordered, are not equal.
        return Equality.areEqual(topLeft, quad.topLeft) && Equality.areEqual(topRight, quad.topRight)
                && Equality.areEqual(bottomRight, quad.bottomRight) && Equality.areEqual(bottomLeft, quad.bottomLeft);
    }

    @Override
    public int hashCode() {
        // Folds in the class hash first, then each corner in order, multiplying by 31 between
        // steps, so swapping two corners usually changes the hash.
        int result = (Equality.hash(topLeft) + (QuadCoordinates.class.hashCode() * 31)) * 31;
        result = (Equality.hash(topRight) + result) * 31;
        result = (Equality.hash(bottomRight) + result) * 31;
        return Equality.hash(bottomLeft) + result;
    }

    @Override
    public String toString() {
        return "PgLatLngQuad(topLeft=" + topLeft + ", topRight=" + topRight + ", bottomRight=" + bottomRight + ", bottomLeft=" + bottomLeft + ")";
    }
}
