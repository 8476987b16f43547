package app.support;

public final class StoreScope {
    public final h7.r_2 channel;
    public final kotlin.coroutines.jvm.internal.SuspendLambda job;
    public final p6.f_2 context;
    public final DataState state;

    public StoreScope(kotlin.jvm.functions.Function2 block, h7.r_2 channel, DataState state, p6.f_2 context) {
        // A null context throws NullPointerException before any field is set.
        context.getClass();
        // A block that is not a SuspendLambda fails this cast.
        this.job = (kotlin.coroutines.jvm.internal.SuspendLambda) block;
        this.channel = channel;
        this.state = state;
        this.context = context;
    }
}
