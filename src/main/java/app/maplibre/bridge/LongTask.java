package app.maplibre.bridge;

import io.flutter.plugin.common.MethodChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Sets how many zoom levels lower the map loads tiles ahead, and answers null.
 */
public final class LongTask implements Function1 {
    public final long delta;
    public final MapHostApiImpl api;

    public LongTask(long delta, MapHostApiImpl api) {
        this.delta = delta;
        this.api = api;
    }

    @Override
    public Object invoke(Object reply) {
        api.mapHost.map.setPrefetchZoomDelta((int) delta);
        ((MethodChannel.Result) reply).success(null);
        return Unit.INSTANCE;
    }
}
