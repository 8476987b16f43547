package app.maplibre.bridge;

import kotlin.jvm.functions.Function1;

/**
 * Checks the answer of ControllerAction 10: a List of Strings.
 */
public final class ValueTransform implements Function1 {
    public static final ValueTransform INSTANCE = new ValueTransform();

    @Override
    public final Object invoke(Object value) {
        return LayerConverter.strings(value);
    }
}
