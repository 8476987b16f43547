package app.maplibre.bridge;

import io.flutter.plugin.common.MethodChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Answers how many meters a pixel spans at a latitude, at the camera's zoom.
 */
public final class DoubleTask implements Function1 {
    public final MapHostApiImpl api;
    public final double latitude;

    public DoubleTask(MapHostApiImpl api, double latitude) {
        this.api = api;
        this.latitude = latitude;
    }

    @Override
    public Object invoke(Object reply) {
        ((MethodChannel.Result) reply).success(api.mapHost.map.projection.getMetersPerPixelAtLatitude(latitude));
        return Unit.INSTANCE;
    }
}
