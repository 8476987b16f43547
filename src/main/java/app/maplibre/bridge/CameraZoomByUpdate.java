package app.maplibre.bridge;

import app.util.Equality;

public final class CameraZoomByUpdate extends CameraUpdateMessage {
    public final double amount;
    public final FocusPoint focus;

    public CameraZoomByUpdate(double d, FocusPoint focusPoint) {
        this.amount = d;
        this.focus = focusPoint;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null || !obj.getClass().equals(CameraZoomByUpdate.class)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        CameraZoomByUpdate pgCameraUpdateZoomBy = (CameraZoomByUpdate) obj;
        // Both amount and focus must match, each compared through ValueUtils.equal.
        return Equality.areEqual(this.amount, pgCameraUpdateZoomBy.amount) && Equality.areEqual(this.focus, pgCameraUpdateZoomBy.focus);
    }

    @Override
    public final int hashCode() {
        // With class hash C, amount hash A and focus hash F, the result is (A + 31 * C) * 31 + F.
        return Equality.hash(this.focus) + ((Equality.hash(this.amount) + (CameraZoomByUpdate.class.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "PgCameraUpdateZoomBy(amount=" + this.amount + ", focus=" + this.focus + ")";
    }
}
