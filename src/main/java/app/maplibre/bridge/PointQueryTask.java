package app.maplibre.bridge;

import android.graphics.PointF;

import io.flutter.plugin.common.MethodChannel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Answers the features drawn at a screen point (logical pixels) in the given layers (all when the
 * list is empty) that pass the filter, as a list of feature JSON texts.
 */
public final class PointQueryTask implements Function1 {
    public final MapHostApiImpl api;
    public final double x;
    public final double y;
    public final List layerIds;
    public final String filter;

    public PointQueryTask(MapHostApiImpl api, double x, double y, List layerIds, String filter) {
        this.api = api;
        this.x = x;
        this.y = y;
        this.layerIds = layerIds;
        this.filter = filter;
    }

    @Override
    public Object invoke(Object reply) {
        MapHost host = api.mapHost;
        PointF point = new PointF((float) x * host.density, (float) y * host.density);
        host.queryRendered(filter, layerIds, (MethodChannel.Result) reply, (expression, ids) -> host.map.queryRenderedFeatures(point, expression, ids));
        return Unit.INSTANCE;
    }
}
