package app.maplibre.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Adds a raster-dem (elevation) source from a TileJSON url, with its encoding ("mapbox" or
 * "terrarium") and zoom range when given, and answers null. Runs once the style is loaded.
 */
public final class StringTripleDoublesTask implements Function1 {
    public final MapHostApiImpl api;
    public final String sourceId;
    public final String url;
    public final String encoding;
    public final Double minZoom;
    public final Double maxZoom;

    public StringTripleDoublesTask(MapHostApiImpl api, String sourceId, String url, String encoding, Double minZoom, Double maxZoom) {
        this.api = api;
        this.sourceId = sourceId;
        this.url = url;
        this.encoding = encoding;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
    }

    @Override
    public Object invoke(Object reply) {
        new StyleObjectCall(api, sourceId, MapHost.sourceProperties(null, "type", "raster-dem", "url", url, "encoding", encoding, "minzoom", minZoom, "maxzoom", maxZoom), 0).invoke(reply);
        return Unit.INSTANCE;
    }
}
