package app.support;

import kotlin.coroutines.CoroutineContext;

public final class StoreScope {
    public final h7.r_2 channel;
    public final r6.h_2 job;
    public final CoroutineContext context;
    public final DataState state;

    public StoreScope(y6.p_2 block, h7.r_2 channel, DataState state, CoroutineContext context) {
        // A null context throws NullPointerException before any field is set.
        context.getClass();
        // A block that is not an r6.h_2 fails this cast.
        this.job = (r6.h_2) block;
        this.channel = channel;
        this.state = state;
        this.context = context;
    }
}
