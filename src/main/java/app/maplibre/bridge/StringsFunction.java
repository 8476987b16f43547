package app.maplibre.bridge;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Function reference to the strings() function of LayerConverter, for use where a
// one-argument function is required.
public final class StringsFunction extends FunctionReferenceImpl implements Function1 {

    /**
     * Shared single instance describing a one-argument function that returns a List.
     */
    public static final StringsFunction INSTANCE = new StringsFunction(1, LayerConverter.class, "strings", "strings(Ljava/lang/Object;)Ljava/util/List;", 1);

    public StringsFunction(final int arity, final Class owner, final String name, final String signature, final int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(final Object value) {
        // Adds no behaviour beyond the static call.
        return LayerConverter.strings(value);
    }
}
