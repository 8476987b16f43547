/*
 * Delegates entirely to a LayerTask built in the constructor with kind 5 and a false flag; invoke
 * forwards the reply and returns whatever that LayerTask returns.
 */
package app.maplibre.bridge;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Adds a heatmap layer of a source, as LayerTask does.
 */
public final class VectorSourceTask implements Function1 {
    public final LayerTask layer;

    public VectorSourceTask(MapHostApiImpl api, String sourceId, String layerId, String belowLayerId, String sourceLayer, Double minZoom, Double maxZoom, String filter, Map properties) {
        this.layer = new LayerTask(api, sourceId, layerId, belowLayerId, sourceLayer, minZoom, maxZoom, filter, false, properties, 5);
    }

    @Override
    public Object invoke(Object reply) {
        return layer.invoke(reply);
    }
}
