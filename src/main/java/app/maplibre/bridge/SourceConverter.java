package app.maplibre.bridge;

import java.util.List;
import java.util.Map;

import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.geometry.LatLngQuad;

import tiles.TileSetSpec;

/**
 * Reads source properties (style-JSON form, as Dart sends them) for SourceFactory.
 */
public final class SourceConverter {
    /** The factory of each supported source type. */
    public static final Map<String, SourceFactory> SOURCE_FACTORIES = Map.of(
        "vector", new SourceFactory(0),
        "raster", new SourceFactory(1),
        "raster-dem", new SourceFactory(2),
        "image", new SourceFactory(3),
        "geojson", new SourceFactory(4)
    );

    private SourceConverter() {
    }

    /** The "url" entry, or null when it is missing, empty or not a String. */
    public static String getUrl(Map props) {
        Object url = props.get("url");
        return url instanceof String && !((String) url).isEmpty() ? (String) url : null;
    }

    /**
     * The tile set of a non-empty "tiles" list, with minzoom, maxzoom, attribution, scheme and
     * bounds when given; null without tiles.
     */
    public static TileSetSpec getTileSet(Map props) {
        Object tiles = props.get("tiles");
        if (!(tiles instanceof List) || ((List) tiles).isEmpty()) {
            return null;
        }
        TileSetSpec tileSet = new TileSetSpec(LayerConverter.strings(tiles));
        for (String key : new String[]{"minzoom", "maxzoom", "attribution", "scheme", "bounds"}) {
            Object value = props.get(key);
            if (value != null) {
                tileSet.values.put(key, value);
            }
        }
        return tileSet;
    }

    /**
     * The quad of four [longitude, latitude] corners (top left, top right, bottom right, bottom
     * left); null unless coordinates is a list of four points.
     */
    public static LatLngQuad toLatLngQuad(Object coordinates) {
        if (!(coordinates instanceof List) || ((List) coordinates).size() != 4) {
            return null;
        }
        LatLng[] corners = new LatLng[4];
        for (int i = 0; i < 4; i++) {
            List point = (List) ((List) coordinates).get(i);
            corners[i] = new LatLng(((Number) point.get(1)).doubleValue(), ((Number) point.get(0)).doubleValue());
        }
        return new LatLngQuad(corners[0], corners[1], corners[2], corners[3]);
    }
}
