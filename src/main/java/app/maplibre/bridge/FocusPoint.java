/*
 * Holds an immutable screen point with value equality over both coordinates.
 */
package app.maplibre.bridge;

import app.util.Equality;

/**
 * A point on the screen, in logical pixels.
 */
public final class FocusPoint {
    public final double x;
    public final double y;

    public FocusPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean equals(Object other) {
        // Only an object of exactly this class can be equal.
        if (other == null || !FocusPoint.class.equals(other.getClass())) {
            return false;
        }
        FocusPoint point = (FocusPoint) other;
        return Equality.areEqual(x, point.x) && Equality.areEqual(y, point.y);
    }

    @Override
    public int hashCode() {
        // Folds the class hash, then x, then y, multiplying by 31 before each addition.
        return Equality.hash(y) + ((Equality.hash(x) + (FocusPoint.class.hashCode() * 31)) * 31);
    }

    @Override
    public String toString() {
        return "PgScreenPoint(x=" + x + ", y=" + y + ")";
    }
}
