package app.camera.impl;

/** A value held by an Observable's LiveData. */
public class ObservedValue {
    public final Object value;

    public ObservedValue(Object value) {
        this.value = value;
    }
}
