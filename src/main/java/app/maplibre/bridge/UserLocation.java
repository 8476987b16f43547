package app.maplibre.bridge;

import util.ValueUtils;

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
        return ValueUtils.equal(this.position, pgUserLocation.position) && ValueUtils.equal(this.altitude, pgUserLocation.altitude) && ValueUtils.equal(this.bearing, pgUserLocation.bearing) && ValueUtils.equal(this.speed, pgUserLocation.speed) && ValueUtils.equal(this.horizontalAccuracy, pgUserLocation.horizontalAccuracy) && ValueUtils.equal(this.verticalAccuracy, pgUserLocation.verticalAccuracy) && ValueUtils.equal(this.timestamp, pgUserLocation.timestamp);
    }

    @Override
    public final int hashCode() {
        // Fields are folded in equals order, each step multiplying by 31. A new field must join
        // equals, hashCode and toString, or equal objects may hash differently.
        return ValueUtils.hash(this.timestamp) + ((ValueUtils.hash(this.verticalAccuracy) + ((ValueUtils.hash(this.horizontalAccuracy) + ((ValueUtils.hash(this.speed) + ((ValueUtils.hash(this.bearing) + ((ValueUtils.hash(this.altitude) + ((ValueUtils.hash(this.position) + (UserLocation.class.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "PgUserLocation(position=" + this.position + ", altitude=" + this.altitude + ", bearing=" + this.bearing + ", speed=" + this.speed + ", horizontalAccuracy=" + this.horizontalAccuracy + ", verticalAccuracy=" + this.verticalAccuracy + ", timestamp=" + this.timestamp + ")";
    }

}
