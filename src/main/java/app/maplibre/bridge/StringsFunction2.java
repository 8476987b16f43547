/*
 * Exposes LayerConverter.strings as a shared Kotlin one-argument function object, whose invoke
 * passes its argument straight to that method.
 */
package app.maplibre.bridge;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class StringsFunction2 extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1, owner, name and JVM signature describe the referenced method to Kotlin's
     * function-reference support.
     */
    public static final StringsFunction2 INSTANCE = new StringsFunction2(1, LayerConverter.class, "strings", "strings(Ljava/lang/Object;)Ljava/util/List;", 1);

    @Override
    public final Object invoke(Object obj) {
        return LayerConverter.strings(obj);
    }

    public StringsFunction2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
