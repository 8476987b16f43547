/*
 * A value type for a camera position passed over the channel, made of center, zoom, tilt and
 * bearing. Equality and hashing use all four fields.
 */
package app.maplibre.bridge;

import app.util.Equality;

public final class CameraPositionMessage {
    public final LatLngPosition center;
    public final double zoom;
    public final double tilt;
    public final double bearing;

    public CameraPositionMessage(LatLngPosition center, double zoom, double tilt, double bearing) {
        this.center = center;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    @Override
    public boolean equals(Object other) {
        // Compares exact classes rather than using instanceof; null or any other class gives
        // false.
        if (other == null || !CameraPositionMessage.class.equals(other.getClass())) {
            return false;
        }
        CameraPositionMessage position = (CameraPositionMessage) other;
        return Equality.areEqual(center, position.center) && Equality.areEqual(zoom, position.zoom)
                && Equality.areEqual(tilt, position.tilt) && Equality.areEqual(bearing, position.bearing);
    }

    @Override
    public int hashCode() {
        // Folds the class hash and then each field, multiplying by 31 between steps: (((class*31 +
        // h(center))*31 + h(zoom))*31 + h(tilt))*31 + h(bearing), with int overflow wrapping.
        int result = (Equality.hash(center) + (CameraPositionMessage.class.hashCode() * 31)) * 31;
        result = (Equality.hash(zoom) + result) * 31;
        result = (Equality.hash(tilt) + result) * 31;
        return Equality.hash(bearing) + result;
    }

    @Override
    public String toString() {
        // Printed under the name PgCameraPosition, so logs show that name instead of this class.
        return "PgCameraPosition(center=" + center + ", zoom=" + zoom + ", tilt=" + tilt + ", bearing=" + bearing + ")";
    }
}
