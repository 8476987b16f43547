/*
 * Holds one immutable location fix: a position, then altitude, bearing, speed and two accuracies
 * as boxed Doubles, plus a long timestamp. equals requires exactly this class and compares all
 * seven fields. hashCode combines the same seven with position first, and toString lists them by
 * name.
 */
package app.maplibre.bridge;

import app.util.Equality;

public final class UserLocation {
    public final Double altitude;
    public final Double bearing;
    public final Double horizontalAccuracy;
    public final LatLngPosition position;
    public final Double speed;
    public final long timestamp;
    public final Double verticalAccuracy;

    /**
     * The timestamp comes first here but last in equals, hashCode and toString. The five Double
     * arguments run altitude, bearing, speed, horizontal accuracy, vertical accuracy, so swapped
     * arguments still compile.
     */
    public UserLocation(long timestamp, LatLngPosition position, Double altitude, Double bearing, Double speed, Double horizontalAccuracy, Double verticalAccuracy) {
        this.position = position;
        this.altitude = altitude;
        this.bearing = bearing;
        this.speed = speed;
        this.horizontalAccuracy = horizontalAccuracy;
        this.verticalAccuracy = verticalAccuracy;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null || !other.getClass().equals(UserLocation.class)) {
            return false;
        }
        if (this == other) {
            return true;
        }

        UserLocation location = (UserLocation) other;
        // Position is compared first, and the remaining fields follow in constructor order; the
        // first mismatch stops the chain.
        return Equality.areEqual(this.position, location.position) && Equality.areEqual(this.altitude, location.altitude) && Equality.areEqual(this.bearing, location.bearing) && Equality.areEqual(this.speed, location.speed) && Equality.areEqual(this.horizontalAccuracy, location.horizontalAccuracy) && Equality.areEqual(this.verticalAccuracy, location.verticalAccuracy) && Equality.areEqual(this.timestamp, location.timestamp);
    }

    @Override
    public final int hashCode() {
        // Starting from the class hash, each step multiplies the total by 31 and adds the next
        // field's hash. The order is position, altitude, bearing, speed, horizontal accuracy,
        // vertical accuracy, then timestamp.
        return Equality.hash(this.timestamp) + ((Equality.hash(this.verticalAccuracy) + ((Equality.hash(this.horizontalAccuracy) + ((Equality.hash(this.speed) + ((Equality.hash(this.bearing) + ((Equality.hash(this.altitude) + ((Equality.hash(this.position) + (UserLocation.class.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "PgUserLocation(position=" + this.position + ", altitude=" + this.altitude + ", bearing=" + this.bearing + ", speed=" + this.speed + ", horizontalAccuracy=" + this.horizontalAccuracy + ", verticalAccuracy=" + this.verticalAccuracy + ", timestamp=" + this.timestamp + ")";
    }

}
