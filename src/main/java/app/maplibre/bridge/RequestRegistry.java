package app.maplibre.bridge;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Requests still waiting for their reply, by request id.
 */
public final class RequestRegistry {
    public static final Map<Long, Object> pending = new ConcurrentHashMap<>();

    private RequestRegistry() {
    }
}
