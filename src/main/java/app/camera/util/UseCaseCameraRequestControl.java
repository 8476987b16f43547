package app.camera.util;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Deferred;

/** camera-pipe-integration's camera request control: setParametersAsync sets and removeParametersAsync removes capture parameters; each returns a done Deferred of those in force. */
public class UseCaseCameraRequestControl {
    public final Map<Object, Object> parameters = new HashMap<>();

    public Deferred<Object> setParametersAsync(Map<?, ?> values, RequestType type) {
        parameters.putAll(values);
        return done(new HashMap<>(parameters));
    }

    public Deferred<Object> removeParametersAsync(Set<?> keys) {
        parameters.keySet().removeAll(keys);
        return done(new HashMap<>(parameters));
    }

    private static Deferred<Object> done(Object value) {
        return CompletableDeferredKt.CompletableDeferred(value);
    }
}
