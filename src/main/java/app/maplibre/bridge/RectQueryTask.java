package app.maplibre.bridge;

import android.graphics.RectF;

import io.flutter.plugin.common.MethodChannel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Answers the features drawn in a screen rectangle (left, top, right, bottom in logical pixels)
 * in the given layers (all when the list is empty) that pass the filter, as a list of feature JSON
 * texts.
 */
public final class RectQueryTask implements Function1 {
    public final MapHostApiImpl api;
    public final double left;
    public final double top;
    public final double right;
    public final double bottom;
    public final List layerIds;
    public final String filter;

    public RectQueryTask(MapHostApiImpl api, double left, double top, double right, double bottom, List layerIds, String filter) {
        this.api = api;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.layerIds = layerIds;
        this.filter = filter;
    }

    @Override
    public Object invoke(Object reply) {
        MapHost host = api.mapHost;
        float density = host.density;
        RectF rect = new RectF((float) left * density, (float) top * density, (float) right * density, (float) bottom * density);
        host.queryRendered(filter, layerIds, (MethodChannel.Result) reply, (expression, ids) -> host.map.queryRenderedFeatures(rect, expression, ids));
        return Unit.INSTANCE;
    }
}
