/*
 * Bundles an update block with a CompletableDeferred, which Function2Dispatcher kind 0 fails when
 * the scope ends, plus the starting DataState and a CoroutineContext.
 */
package app.support;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CompletableDeferred;

public final class StoreScope {
    public final CompletableDeferred<Object> channel;
    public final kotlin.coroutines.jvm.internal.SuspendLambda job;
    public final CoroutineContext context;
    public final DataState state;

    public StoreScope(kotlin.jvm.functions.Function2 block, CompletableDeferred<Object> channel, DataState state, CoroutineContext context) {
        // A null context throws NullPointerException before any field is assigned.
        context.getClass();
        // A block that is not a SuspendLambda fails this cast.
        this.job = (kotlin.coroutines.jvm.internal.SuspendLambda) block;
        this.channel = channel;
        this.state = state;
        this.context = context;
    }
}
