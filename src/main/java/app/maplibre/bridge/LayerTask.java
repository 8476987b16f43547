package app.maplibre.bridge;

import app.messaging.Reply;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.maplibre.android.style.layers.CircleLayer;
import org.maplibre.android.style.layers.FillExtrusionLayer;
import org.maplibre.android.style.layers.FillLayer;
import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.layers.LineLayer;
import org.maplibre.android.style.layers.SymbolLayer;

/**
 * Adds a layer of a source, of the type that kind names (0 symbol, 1 circle, 2 line, 3 fill, 4
 * fill-extrusion), with its properties, below another layer when one is named, and answers null.
 * An interactive layer reports taps. Runs once the style is loaded (QueuedCall).
 */
public final class LayerTask implements Function1 {
    public final MapHostApiImpl api;
    public final String sourceId;
    public final String layerId;
    public final String belowLayerId;
    public final String sourceLayer;
    public final Double minZoom;
    public final Double maxZoom;
    public final String filter;
    public final boolean interactive;
    public final Map properties;
    public final int kind;

    public LayerTask(MapHostApiImpl api, String sourceId, String layerId, String belowLayerId, String sourceLayer, Double minZoom, Double maxZoom, String filter, boolean interactive, Map properties, int kind) {
        this.api = api;
        this.sourceId = sourceId;
        this.layerId = layerId;
        this.belowLayerId = belowLayerId;
        this.sourceLayer = sourceLayer;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.filter = filter;
        this.interactive = interactive;
        this.properties = properties;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object reply) {
        Layer layer;
        switch (kind) {
            case 0:
                layer = new SymbolLayer(layerId, sourceId);
                break;
            case 1:
                layer = new CircleLayer(layerId, sourceId);
                break;
            case 2:
                layer = new LineLayer(layerId, sourceId);
                break;
            case 3:
                layer = new FillLayer(layerId, sourceId);
                break;
            default:
                layer = new FillExtrusionLayer(layerId, sourceId);
        }
        api.mapHost.addLayer(layer, belowLayerId, sourceLayer, minZoom, maxZoom, filter, interactive, properties, (Reply) reply);
        return Unit.INSTANCE;
    }
}
