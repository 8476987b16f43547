package app.camera.util;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Deferred;

/** The camera request control: j sets and a removes capture parameters; each returns a done Deferred of those in force. */
public class o2_2 {
    public final Map<Object, Object> parameters = new HashMap<>();

    public Deferred<Object> j(Map<?, ?> values, m2_2 type) {
        parameters.putAll(values);
        return done(new HashMap<>(parameters));
    }

    public Deferred<Object> a(Set<?> keys) {
        parameters.keySet().removeAll(keys);
        return done(new HashMap<>(parameters));
    }

    private static Deferred<Object> done(Object value) {
        return CompletableDeferredKt.CompletableDeferred(value);
    }
}
