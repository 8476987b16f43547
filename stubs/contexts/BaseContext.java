// Stand-in for kotlin's EmptyCoroutineContext (plain name contexts.BaseContext).
package contexts;

public final class BaseContext {
    public static final kotlin.coroutines.CoroutineContext INSTANCE = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;

    private BaseContext() {
    }
}
