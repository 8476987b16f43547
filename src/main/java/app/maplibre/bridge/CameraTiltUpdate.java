/*
 * Carries one camera tilt value as an immutable message with value-style equals, hashCode and
 * toString. Two instances are equal only when both are exactly this class and their tilts match.
 */
package app.maplibre.bridge;

import app.util.Equality;

public final class CameraTiltUpdate extends CameraUpdateMessage {
    public final double tilt;

    public CameraTiltUpdate(double tilt) {
        this.tilt = tilt;
    }

    @Override
    public final boolean equals(Object other) {
        // Equal only to an object of exactly this class. The tilt is compared through
        // Equality.areEqual.
        if (other == null || !other.getClass().equals(CameraTiltUpdate.class)) {
            return false;
        }
        if (this == other) {
            return true;
        }
        return Equality.areEqual(this.tilt, ((CameraTiltUpdate) other).tilt);
    }

    @Override
    public final int hashCode() {
        // Adds the tilt's hash to 31 times the class's own hash code, so the hash uses the same
        // single field that equals compares.
        return Equality.hash(this.tilt) + (CameraTiltUpdate.class.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "PgCameraUpdateTiltTo(tilt=" + this.tilt + ")";
    }
}
