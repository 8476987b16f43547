package app.maplibre.bridge;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Adds a vector source from a TileJSON url, with its zoom range when given and any other source
 * properties (attribution, scheme, promoteId, ...), and answers null. Runs once the style is
 * loaded.
 */
public final class SourceDataTask implements Function1 {
    public final MapHostApiImpl api;
    public final String sourceId;
    public final String url;
    public final Double minZoom;
    public final Double maxZoom;
    public final Map properties;

    public SourceDataTask(MapHostApiImpl api, String sourceId, String url, Double minZoom, Double maxZoom, Map properties) {
        this.api = api;
        this.sourceId = sourceId;
        this.url = url;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.properties = properties;
    }

    @Override
    public Object invoke(Object reply) {
        new StyleObjectCall(api, sourceId, MapHost.sourceProperties(properties, "type", "vector", "url", url, "minzoom", minZoom, "maxzoom", maxZoom), 0).invoke(reply);
        return Unit.INSTANCE;
    }
}
