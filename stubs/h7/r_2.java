// Stand-in for kotlinx.coroutines' CompletableDeferred under its shrunk name (h7.r_2):
// S = complete, f0 = completeExceptionally, t = cancel; each forwards to the real member. create()
// gives one over a real CompletableDeferred.
package h7;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

public interface r_2 extends CompletableDeferred<Object> {
    static r_2 create() {
        CompletableDeferred<Object> real = CompletableDeferredKt.CompletableDeferred(null);
        return (r_2) Proxy.newProxyInstance(r_2.class.getClassLoader(), new Class<?>[] {r_2.class}, (proxy, method, args) -> {
            if (method.isDefault()) {
                return InvocationHandler.invokeDefault(proxy, method, args);
            }
            try {
                return method.invoke(real, args);
            } catch (InvocationTargetException error) {
                throw error.getCause();
            }
        });
    }

    default boolean S(Object value) {
        return complete(value);
    }

    default boolean f0(Throwable error) {
        return completeExceptionally(error);
    }

    default void t(CancellationException cause) {
        cancel(cause);
    }
}
