/*
 * Wraps one style string as an immutable value; equality, hash and text form all depend on that
 * string alone.
 */
package app.maplibre.bridge;

import app.util.Equality;

/**
 * A style to load: its URI, or its JSON text (starting with "{").
 */
public final class MessagePayload {
    public final String style;

    public MessagePayload(String style) {
        this.style = style;
    }

    @Override
    public boolean equals(Object other) {
        // The class must match exactly before the cast, so null or any other type gives false
        // instead of throwing.
        return other != null && MessagePayload.class.equals(other.getClass()) && Equality.areEqual(style, ((MessagePayload) other).style);
    }

    @Override
    public int hashCode() {
        return Equality.hash(style) + MessagePayload.class.hashCode() * 31;
    }

    @Override
    public String toString() {
        return "PgStyle(style=" + style + ")";
    }
}
