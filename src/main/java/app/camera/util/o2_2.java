package app.camera.util;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Deferred;

/** The camera request control: j sets and a removes capture parameters; each returns a done Deferred of those in force. */
public class o2_2 {
    public final Map<Object, Object> parameters = new HashMap<>();

    public h7.f0_2 j(Map<?, ?> values, m2_2 type) {
        parameters.putAll(values);
        return done(new HashMap<>(parameters));
    }

    public h7.f0_2 a(Set<?> keys) {
        parameters.keySet().removeAll(keys);
        return done(new HashMap<>(parameters));
    }

    private static h7.f0_2 done(Object value) {
        Deferred<Object> deferred = CompletableDeferredKt.CompletableDeferred(value);
        return (h7.f0_2) Proxy.newProxyInstance(h7.f0_2.class.getClassLoader(), new Class<?>[]{h7.f0_2.class},
            (proxy, m, args) -> m.isDefault() ? InvocationHandler.invokeDefault(proxy, m, args) : m.invoke(deferred, args));
    }
}
