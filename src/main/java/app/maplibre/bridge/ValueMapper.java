package app.maplibre.bridge;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

/**
 * Checks a call's success value before it is sent: the kind names the type it must have. A value of
 * the wrong type throws ClassCastException, a missing one NullPointerException. Kind 7 (and any
 * other) passes the value through unchanged.
 */
public final class ValueMapper implements Function1 {
    public final int kind;

    public ValueMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return (String) value;
            case 1:
                return Objects.requireNonNull((FocusPoint) value);
            case 2:
                return Objects.requireNonNull((List) value);
            case 3:
                return Objects.requireNonNull((double[]) value);
            case 4:
                return Objects.requireNonNull((Boolean) value);
            default:
                return value;
        }
    }
}
