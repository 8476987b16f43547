package app.dispatch;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Dispatchers;

/** DEFAULT = the context of a kind-0 ComponentHolder's scope. */
public final class ScopeContext {
    public static final CoroutineContext DEFAULT = Dispatchers.getDefault();

    private ScopeContext() {
    }
}
