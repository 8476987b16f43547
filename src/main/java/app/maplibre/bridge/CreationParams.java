/*
 * Holds the six settings a map is created with, fixed at construction. Equality, hashing and the
 * text form all walk the same six fields in the same order, so two instances built from equal
 * inputs compare equal and hash alike.
 */
package app.maplibre.bridge;

import app.util.Equality;

public final class CreationParams {
    public final CameraPositionMessage initialCameraPosition;
    public final boolean textureView;
    public final Long iosLongClickDurationMs;
    public final MapOptionsMessage options;
    public final boolean dragEnabled;
    public final String styleString;

    public CreationParams(String styleString, MapOptionsMessage options, CameraPositionMessage initialCameraPosition, boolean dragEnabled, Long iosLongClickDurationMs, boolean textureView) {
        this.styleString = styleString;
        this.options = options;
        this.initialCameraPosition = initialCameraPosition;
        this.dragEnabled = dragEnabled;
        this.iosLongClickDurationMs = iosLongClickDurationMs;
        this.textureView = textureView;
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        // An exact class match is required, so an object of any other class is never equal. A null
        // argument is rejected here before the identity shortcut runs.
        if (other == null || !CreationParams.class.equals(other.getClass())) {
            return false;
        }
        if (this == other) {
            return true;
        }
        CreationParams creationParams = (CreationParams) other;
        // The two booleans are boxed so that every field goes through the same null-aware Equality
        // helper. Fields are compared in declaration order of the constructor arguments, and the
        // first mismatch stops the chain.
        return Equality.areEqual(this.styleString, creationParams.styleString) && Equality.areEqual(this.options, creationParams.options) && Equality.areEqual(this.initialCameraPosition, creationParams.initialCameraPosition) && Equality.areEqual(Boolean.valueOf(this.dragEnabled), Boolean.valueOf(creationParams.dragEnabled)) && Equality.areEqual(this.iosLongClickDurationMs, creationParams.iosLongClickDurationMs) && Equality.areEqual(Boolean.valueOf(this.textureView), Boolean.valueOf(creationParams.textureView));
    }

    public int hashCode() {
        // A 31-multiplier fold that starts from the class hash times 31 plus the style string
        // hash, then does multiply-by-31-and-add for each later field. With only two terms, a and
        // b, it is ((c*31)+a)*31+b. Int overflow wraps silently, which keeps it deterministic.
        int result = (((((((((Equality.hash(this.styleString) + (CreationParams.class.hashCode() * 31)) * 31) + Equality.hash(this.options)) * 31) + Equality.hash(this.initialCameraPosition)) * 31) + Equality.hash(Boolean.valueOf(this.dragEnabled))) * 31) + Equality.hash(this.iosLongClickDurationMs)) * 31;
        return result + Equality.hash(Boolean.valueOf(this.textureView));
    }

    public String toString() {
        // The label text printed before the parenthesis is a fixed literal and does not come from
        // the class name.
        return "PgCreationParams(styleString=" + this.styleString + ", options=" + this.options + ", initialCameraPosition=" + this.initialCameraPosition + ", dragEnabled=" + this.dragEnabled + ", iosLongClickDurationMs=" + this.iosLongClickDurationMs + ", textureView=" + this.textureView + ')';
    }

}
