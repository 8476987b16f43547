package b5;

/**
 * A one-argument function chosen by kind (kind 1: a store file's coordinator).
 */
public class CoordinatorProducer implements kotlin.jvm.functions.Function1 {
    public final int kind;

    public CoordinatorProducer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object file) {
        return new app.support.ProcessCoordinator();
    }
}
