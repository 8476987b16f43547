package app.maplibre.bridge;

import io.flutter.plugin.common.MethodChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Sets whether the map loads the tiles of lower zoom levels ahead, and answers null.
 */
public final class SimpleTask implements Function1 {
    public final MapHostApiImpl api;
    public final boolean enabled;

    public SimpleTask(MapHostApiImpl api, boolean enabled) {
        this.api = api;
        this.enabled = enabled;
    }

    @Override
    public Object invoke(Object reply) {
        api.mapHost.map.setPrefetchesTiles(enabled);
        ((MethodChannel.Result) reply).success(null);
        return Unit.INSTANCE;
    }
}
