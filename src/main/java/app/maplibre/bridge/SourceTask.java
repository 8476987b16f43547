package app.maplibre.bridge;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Adds a layer of a raster or raster-dem source, of the type that kind names (0 raster, 1
 * hillshade, 2 color-relief), as LayerTask does.
 */
public final class SourceTask implements Function1 {
    public final LayerTask layer;

    public SourceTask(MapHostApiImpl api, String sourceId, String layerId, String belowLayerId, Double minZoom, Double maxZoom, Map properties, int kind) {
        this.layer = new LayerTask(api, sourceId, layerId, belowLayerId, null, minZoom, maxZoom, null, false, properties, 6 + kind);
    }

    @Override
    public Object invoke(Object reply) {
        return layer.invoke(reply);
    }
}
