package app.maplibre.bridge;

import util.ValueUtils;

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
        return ValueUtils.equal(this.amount, pgCameraUpdateZoomBy.amount) && ValueUtils.equal(this.focus, pgCameraUpdateZoomBy.focus);
    }

    @Override
    public final int hashCode() {
        // With class hash C, amount hash A and focus hash F, the result is (A + 31 * C) * 31 + F.
        return ValueUtils.hash(this.focus) + ((ValueUtils.hash(this.amount) + (CameraZoomByUpdate.class.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "PgCameraUpdateZoomBy(amount=" + this.amount + ", focus=" + this.focus + ")";
    }
}
