/*
 * Sets a layer's visible zoom range once invoked with the call's Result, looking the layer up
 * through MapHost.readyLayer.
 */
package app.maplibre.bridge;

import io.flutter.plugin.common.MethodChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.maplibre.android.style.layers.Layer;

/**
 * Sets the zoom range in which a layer shows, and answers null.
 */
public final class CoordinateAction implements Function1 {
    public final MapHostApiImpl api;
    public final String layerId;
    public final double minZoom;
    public final double maxZoom;

    public CoordinateAction(MapHostApiImpl api, String layerId, double minZoom, double maxZoom) {
        this.api = api;
        this.layerId = layerId;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
    }

    @Override
    public Object invoke(Object argument) {
        MethodChannel.Result reply = (MethodChannel.Result) argument;
        // A null layer ends the call with nothing answered here.
        Layer layer = api.mapHost.readyLayer(layerId, reply);
        if (layer != null) {
            // The zoom bounds are narrowed from double to float, the type Layer takes.
            layer.setMinZoom((float) minZoom);
            layer.setMaxZoom((float) maxZoom);
            reply.success(null);
        }
        return Unit.INSTANCE;
    }
}
