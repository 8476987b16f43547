package app.maplibre.bridge;

import io.flutter.plugin.common.MethodChannel;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Values by id that all maps of the process share, changed through the map-and-list call.
 */
public final class SharedMapValues {
    public static final Map<Object, Object> values = new LinkedHashMap<>();

    private SharedMapValues() {
    }

    /**
     * Clears the listed ids, then sets the changes (so a change given in the same call stays), and
     * answers null.
     */
    public static void apply(SharedMapValuesUpdate update, MethodChannel.Result reply) {
        synchronized (values) {
            if (update.clearIds != null) {
                values.keySet().removeAll(update.clearIds);
            }
            values.putAll(update.changes);
        }
        reply.success(null);
    }
}
