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
     * The constructor takes timestamp first, but equals, hashCode and toString all use it last.
     */
    public UserLocation(long j, LatLngPosition latLngPosition, Double d, Double d2, Double d3, Double d4, Double d5) {
        this.position = latLngPosition;
        this.altitude = d;
        this.bearing = d2;
        this.speed = d3;
        this.horizontalAccuracy = d4;
        this.verticalAccuracy = d5;
        this.timestamp = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null || !obj.getClass().equals(UserLocation.class)) {
            return false;
        }
        if (this == obj) {
            return true;
        }

        UserLocation pgUserLocation = (UserLocation) obj;
        return Equality.areEqual(this.position, pgUserLocation.position) && Equality.areEqual(this.altitude, pgUserLocation.altitude) && Equality.areEqual(this.bearing, pgUserLocation.bearing) && Equality.areEqual(this.speed, pgUserLocation.speed) && Equality.areEqual(this.horizontalAccuracy, pgUserLocation.horizontalAccuracy) && Equality.areEqual(this.verticalAccuracy, pgUserLocation.verticalAccuracy) && Equality.areEqual(this.timestamp, pgUserLocation.timestamp);
    }

    @Override
    public final int hashCode() {
        // Fields are folded in equals order, each step multiplying by 31. A new field must join
        // equals, hashCode and toString, or equal objects may hash differently.
        return Equality.hash(this.timestamp) + ((Equality.hash(this.verticalAccuracy) + ((Equality.hash(this.horizontalAccuracy) + ((Equality.hash(this.speed) + ((Equality.hash(this.bearing) + ((Equality.hash(this.altitude) + ((Equality.hash(this.position) + (UserLocation.class.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "PgUserLocation(position=" + this.position + ", altitude=" + this.altitude + ", bearing=" + this.bearing + ", speed=" + this.speed + ", horizontalAccuracy=" + this.horizontalAccuracy + ", verticalAccuracy=" + this.verticalAccuracy + ", timestamp=" + this.timestamp + ")";
    }

}
