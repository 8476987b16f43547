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
     * Parameter order is magnetic, true, accuracy, x, y, z, then timestamp. Every Double may be
     * null; timestamp is a plain long.
     */
    public UserHeading(Double d, Double d2, Double d3, Double d4, Double d5, Double d6, long j) {
        this.magneticHeading = d;
        this.trueHeading = d2;
        this.headingAccuracy = d3;
        this.positionX = d4;
        this.positionY = d5;
        this.positionZ = d6;
        this.timestamp = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null || !obj.getClass().equals(UserHeading.class)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        UserHeading pgUserHeading = (UserHeading) obj;
        return Equality.areEqual(this.magneticHeading, pgUserHeading.magneticHeading) && Equality.areEqual(this.trueHeading, pgUserHeading.trueHeading) && Equality.areEqual(this.headingAccuracy, pgUserHeading.headingAccuracy) && Equality.areEqual(this.positionX, pgUserHeading.positionX) && Equality.areEqual(this.positionY, pgUserHeading.positionY) && Equality.areEqual(this.positionZ, pgUserHeading.positionZ) && Equality.areEqual(this.timestamp, pgUserHeading.timestamp);
    }

    @Override
    public final int hashCode() {
        // Starts from the class hash and folds in each field in the same order as equals,
        // multiplying by 31 before each addition. With two fields h1 and h2 the result is (h1 + 31
        // * C) * 31 + h2. Reordering the fields changes every hash.
        return Equality.hash(this.timestamp) + ((Equality.hash(this.positionZ) + ((Equality.hash(this.positionY) + ((Equality.hash(this.positionX) + ((Equality.hash(this.headingAccuracy) + ((Equality.hash(this.trueHeading) + ((Equality.hash(this.magneticHeading) + (UserHeading.class.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // The text labels positionX, positionY and positionZ as x, y and z.
        return "PgUserHeading(magneticHeading=" + this.magneticHeading + ", trueHeading=" + this.trueHeading + ", headingAccuracy=" + this.headingAccuracy + ", x=" + this.positionX + ", y=" + this.positionY + ", z=" + this.positionZ + ", timestamp=" + this.timestamp + ")";
    }
}
