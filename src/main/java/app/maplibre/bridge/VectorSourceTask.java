package app.maplibre.bridge;

import app.messaging.Reply;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.maplibre.android.style.layers.HeatmapLayer;

/**
 * Adds a heatmap layer of a source, with its properties, below another layer when one is named,
 * and answers null. Runs once the style is loaded (QueuedCall).
 */
public final class VectorSourceTask implements Function1 {
    public final MapHostApiImpl api;
    public final String sourceId;
    public final String layerId;
    public final String belowLayerId;
    public final String sourceLayer;
    public final Double minZoom;
    public final Double maxZoom;
    public final String filter;
    public final Map properties;

    public VectorSourceTask(MapHostApiImpl api, String sourceId, String layerId, String belowLayerId, String sourceLayer, Double minZoom, Double maxZoom, String filter, Map properties) {
        this.api = api;
        this.sourceId = sourceId;
        this.layerId = layerId;
        this.belowLayerId = belowLayerId;
        this.sourceLayer = sourceLayer;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.filter = filter;
        this.properties = properties;
    }

    @Override
    public Object invoke(Object reply) {
        api.mapHost.addLayer(new HeatmapLayer(layerId, sourceId), belowLayerId, sourceLayer, minZoom, maxZoom, filter, false, properties, (Reply) reply);
        return Unit.INSTANCE;
    }
}
