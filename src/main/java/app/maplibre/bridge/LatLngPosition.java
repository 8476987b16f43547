/*
 * Holds an immutable latitude and longitude pair with value equality; MapApiCodecs writes it as
 * the list [latitude, longitude].
 */
package app.maplibre.bridge;

import app.util.Equality;

public final class LatLngPosition {
    public final double latitude;
    public final double longitude;

    public LatLngPosition(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object other) {
        // Only an object of exactly this class can be equal.
        if (other == null || !LatLngPosition.class.equals(other.getClass())) {
            return false;
        }
        LatLngPosition position = (LatLngPosition) other;
        return Equality.areEqual(latitude, position.latitude) && Equality.areEqual(longitude, position.longitude);
    }

    @Override
    public int hashCode() {
        // Folds the class hash, then latitude, then longitude, multiplying by 31 before each
        // addition.
        return Equality.hash(longitude) + ((Equality.hash(latitude) + (LatLngPosition.class.hashCode() * 31)) * 31);
    }

    @Override
    public String toString() {
        return "PgLatLng(latitude=" + latitude + ", longitude=" + longitude + ")";
    }
}
