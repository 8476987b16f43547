/*
 * Holds an immutable camera zoom-by step made of a zoom amount and a focus point. Equality
 * requires exactly this class, and equals, hashCode and toString all cover both fields.
 */
package app.maplibre.bridge;

import app.util.Equality;

public final class CameraZoomByUpdate extends CameraUpdateMessage {
    public final double amount;
    public final FocusPoint focus;

    public CameraZoomByUpdate(double amount, FocusPoint focus) {
        this.amount = amount;
        this.focus = focus;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null || !other.getClass().equals(CameraZoomByUpdate.class)) {
            return false;
        }
        if (this == other) {
            return true;
        }
        CameraZoomByUpdate update = (CameraZoomByUpdate) other;
        // Both amount and focus must match, each compared through Equality.areEqual.
        return Equality.areEqual(this.amount, update.amount) && Equality.areEqual(this.focus, update.focus);
    }

    @Override
    public final int hashCode() {
        // Starts from the class hash and folds in amount, then focus, multiplying the running sum
        // by 31 before each addition. With class hash C, amount hash A and focus hash F, the
        // result is F + (A + C*31)*31.
        return Equality.hash(this.focus) + ((Equality.hash(this.amount) + (CameraZoomByUpdate.class.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "PgCameraUpdateZoomBy(amount=" + this.amount + ", focus=" + this.focus + ")";
    }
}
