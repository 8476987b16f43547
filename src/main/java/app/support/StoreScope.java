package app.support;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CompletableDeferred;

public final class StoreScope {
    public final CompletableDeferred<Object> channel;
    public final r6.h_2 job;
    public final CoroutineContext context;
    public final DataState state;

    public StoreScope(y6.p_2 block, CompletableDeferred<Object> channel, DataState state, CoroutineContext context) {
        // A null context throws NullPointerException before any field is set.
        context.getClass();
        // A block that is not an r6.h_2 fails this cast.
        this.job = (r6.h_2) block;
        this.channel = channel;
        this.state = state;
        this.context = context;
    }
}
