package app.maplibre.bridge;

import app.util.Equality;

public final class CameraTiltUpdate extends CameraUpdateMessage {
    public final double tilt;

    public CameraTiltUpdate(double d) {
        this.tilt = d;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal only to an object of exactly this class. The tilt is compared through
        // ValueUtils.equal.
        if (obj == null || !obj.getClass().equals(CameraTiltUpdate.class)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        CameraTiltUpdate pgCameraUpdateTiltTo = (CameraTiltUpdate) obj;
        return Equality.areEqual(this.tilt, pgCameraUpdateTiltTo.tilt);
    }

    @Override
    public final int hashCode() {
        // With class hash C and tilt hash T, the result is T + 31 * C.
        return Equality.hash(this.tilt) + (CameraTiltUpdate.class.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "PgCameraUpdateTiltTo(tilt=" + this.tilt + ")";
    }
}
