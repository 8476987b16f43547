package app.dispatch;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Dispatchers;

/** a = the context of a kind-0 ComponentHolder's scope. */
public final class d_2 {
    public static final CoroutineContext a = Dispatchers.getDefault();

    private d_2() {
    }
}
