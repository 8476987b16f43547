package app.maplibre.bridge;

import app.messaging.Reply;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.maplibre.android.style.layers.ColorReliefLayer;
import org.maplibre.android.style.layers.HillshadeLayer;
import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.layers.RasterLayer;

/**
 * Adds a layer of a raster or raster-dem source, of the type that kind names (0 raster, 1
 * hillshade, 2 color-relief), with its properties, below another layer when one is named, and
 * answers null. Runs once the style is loaded (QueuedCall).
 */
public final class SourceTask implements Function1 {
    public final MapHostApiImpl api;
    public final String sourceId;
    public final String layerId;
    public final String belowLayerId;
    public final Double minZoom;
    public final Double maxZoom;
    public final Map properties;
    public final int kind;

    public SourceTask(MapHostApiImpl api, String sourceId, String layerId, String belowLayerId, Double minZoom, Double maxZoom, Map properties, int kind) {
        this.api = api;
        this.sourceId = sourceId;
        this.layerId = layerId;
        this.belowLayerId = belowLayerId;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.properties = properties;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object reply) {
        Layer layer = kind == 0 ? new RasterLayer(layerId, sourceId) : kind == 1 ? new HillshadeLayer(layerId, sourceId) : new ColorReliefLayer(layerId, sourceId);
        api.mapHost.addLayer(layer, belowLayerId, null, minZoom, maxZoom, null, false, properties, (Reply) reply);
        return Unit.INSTANCE;
    }
}
