/*
 * Holds one immutable heading reading: magnetic and true heading, their accuracy, three position
 * components and a timestamp. Heading and position values are boxed Doubles, while the timestamp
 * is a primitive long. equals requires exactly this class and compares all seven fields, and
 * hashCode combines the same seven. toString labels the position components x, y and z instead of
 * using their field names.
 */
package app.maplibre.bridge;

import app.util.Equality;

public final class UserHeading {
    public final Double headingAccuracy;
    public final Double magneticHeading;
    public final Double positionX;
    public final Double positionY;
    public final Double positionZ;
    public final long timestamp;
    public final Double trueHeading;

    /**
     * Arguments run magnetic, true, accuracy, x, y, z, then timestamp, which differs from the
     * field declaration order. Because the first six are all Double, swapped arguments still
     * compile.
     */
    public UserHeading(Double magneticHeading, Double trueHeading, Double headingAccuracy, Double positionX, Double positionY, Double positionZ, long timestamp) {
        this.magneticHeading = magneticHeading;
        this.trueHeading = trueHeading;
        this.headingAccuracy = headingAccuracy;
        this.positionX = positionX;
        this.positionY = positionY;
        this.positionZ = positionZ;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null || !other.getClass().equals(UserHeading.class)) {
            return false;
        }
        if (this == other) {
            return true;
        }
        UserHeading heading = (UserHeading) other;
        // Fields are checked in constructor order through Equality.areEqual, and the first
        // mismatch stops the chain.
        return Equality.areEqual(this.magneticHeading, heading.magneticHeading) && Equality.areEqual(this.trueHeading, heading.trueHeading) && Equality.areEqual(this.headingAccuracy, heading.headingAccuracy) && Equality.areEqual(this.positionX, heading.positionX) && Equality.areEqual(this.positionY, heading.positionY) && Equality.areEqual(this.positionZ, heading.positionZ) && Equality.areEqual(this.timestamp, heading.timestamp);
    }

    @Override
    public final int hashCode() {
        // Starting from the class hash, each step multiplies the running total by 31 and adds the
        // next field's hash. The order is magnetic, true, accuracy, x, y, z, then timestamp last.
        return Equality.hash(this.timestamp) + ((Equality.hash(this.positionZ) + ((Equality.hash(this.positionY) + ((Equality.hash(this.positionX) + ((Equality.hash(this.headingAccuracy) + ((Equality.hash(this.trueHeading) + ((Equality.hash(this.magneticHeading) + (UserHeading.class.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "PgUserHeading(magneticHeading=" + this.magneticHeading + ", trueHeading=" + this.trueHeading + ", headingAccuracy=" + this.headingAccuracy + ", x=" + this.positionX + ", y=" + this.positionY + ", z=" + this.positionZ + ", timestamp=" + this.timestamp + ")";
    }
}
