/*
 * Holds one CameraPositionMessage as a camera update that compares by value: two updates are equal
 * when both are exactly this class and their positions match through Equality, and the hash mixes
 * the class hash with the position's.
 */
package app.maplibre.bridge;

import app.util.Equality;

public final class NewCameraPositionUpdate extends CameraUpdateMessage {

    public final CameraPositionMessage cameraPosition; // camera position applied as a whole

    public NewCameraPositionUpdate(final CameraPositionMessage cameraPosition) {
        super();
        this.cameraPosition = cameraPosition;
    }

    @Override
    public final boolean equals(final Object other) {
        // An exact class match, not instanceof, so another CameraUpdateMessage kind holding the
        // same position is never equal.
        if ((other == null) || !other.getClass().equals(NewCameraPositionUpdate.class)) {
            return false;
        }

        if (this == other) {
            return true;
        }

        return Equality.areEqual(cameraPosition, ((NewCameraPositionUpdate) other).cameraPosition);
    }

    @Override
    public final int hashCode() {
        return (NewCameraPositionUpdate.class.hashCode() * 31) + Equality.hash(cameraPosition);
    }

    @Override
    public final String toString() {
        return "PgCameraUpdateNewCameraPosition(cameraPosition=" + cameraPosition + ")";
    }
}
