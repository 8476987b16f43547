/*
 * Immutable record of one feature-drag event: an id, a focus point, origin, current and delta
 * positions, and an event-type string. Equality and hashing cover all six fields through the
 * Equality helpers.
 */
package app.maplibre.bridge;

public final class FeatureDrag {

    public final Object id;

    public final FocusPoint point;

    public final LatLngPosition origin;

    public final LatLngPosition current;

    public final LatLngPosition delta;

    public final String eventType;

    public FeatureDrag(Object id, FocusPoint point, LatLngPosition origin, LatLngPosition current, LatLngPosition delta, String eventType) {
        this.id = id;
        this.point = point;
        this.origin = origin;
        this.current = current;
        this.delta = delta;
        this.eventType = eventType;
    }

    public final boolean equals(Object other) {
        // The class must match exactly, so null and any other type give false before the identity
        // shortcut is checked.
        if (other != null && other.getClass().equals(FeatureDrag.class)) {
            if (this == other) {
                return true;
            }
            FeatureDrag drag = (FeatureDrag) other;
            return app.util.Equality.areEqual(this.id, drag.id) && app.util.Equality.areEqual(this.point, drag.point) && app.util.Equality.areEqual(this.origin, drag.origin) && app.util.Equality.areEqual(this.current, drag.current) && app.util.Equality.areEqual(this.delta, drag.delta) && app.util.Equality.areEqual(this.eventType, drag.eventType);
        }
        return false;
    }

    public final int hashCode() {
        // Starts from the class hash times 31, then folds in id, point, origin, current, delta and
        // eventType in that order, multiplying by 31 between steps. If every field hashed to 0,
        // the result would be the class hash times 31 to the sixth power, wrapping on int
        // overflow.
        return app.util.Equality.hash(this.eventType) + ((app.util.Equality.hash(this.delta) + ((app.util.Equality.hash(this.current) + ((app.util.Equality.hash(this.origin) + ((app.util.Equality.hash(this.point) + ((app.util.Equality.hash(this.id) + (FeatureDrag.class.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        // The printed label is PgFeatureDrag, not the class name, so logs show that prefix.
        return "PgFeatureDrag(id=" + this.id + ", point=" + this.point + ", origin=" + this.origin + ", current=" + this.current + ", delta=" + this.delta + ", eventType=" + this.eventType + ')';
    }
}
