package app.maplibre.bridge;

public final class StringsFunctionRef extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    /**
     * Shared instance. invoke passes its single argument straight to LayerConverter.strings and returns
     * that list.
     */
    public static final StringsFunctionRef INSTANCE = new StringsFunctionRef(1, LayerConverter.class, "strings", "strings(Ljava/lang/Object;)Ljava/util/List;", 1);

    public StringsFunctionRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        return LayerConverter.strings(obj);
    }
}
