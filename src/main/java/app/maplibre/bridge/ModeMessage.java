/*
 * Wraps one gesture code as an immutable value; equality, hash and text form depend only on that
 * long, and any long is accepted.
 */
package app.maplibre.bridge;

import app.util.Equality;

/**
 * Names one gesture of the map: 0 rotate, 1 tilt, 2 scroll, 3 zoom.
 */
public final class ModeMessage {
    public final long mode;

    public ModeMessage(long mode) {
        this.mode = mode;
    }

    @Override
    public boolean equals(Object other) {
        // Codes compare by value, so two messages built separately with the same mode are equal.
        return other != null && ModeMessage.class.equals(other.getClass()) && mode == ((ModeMessage) other).mode;
    }

    @Override
    public int hashCode() {
        return Equality.hash(mode) + ModeMessage.class.hashCode() * 31;
    }

    @Override
    public String toString() {
        return "PgGesture(mode=" + mode + ")";
    }
}
