package tiles;

import java.util.HashMap;
import java.util.List;

/**
 * A TileJSON description of a tiled source: its tile URL templates and optional entries
 * (minzoom, maxzoom, attribution, scheme, bounds, ...).
 */
public final class TileSetSpec {
    public final HashMap<String, Object> values = new HashMap<>();
    /** Raster-dem encoding ("mapbox" or "terrarium"); null keeps the source's default. */
    public String encoding;

    public TileSetSpec(List<String> tiles) {
        values.put("tilejson", "2.2.0");
        values.put("tiles", tiles.toArray(new String[0]));
    }

    /** The value map that a source's initialize takes. */
    public Object toSourceValue() {
        HashMap<String, Object> value = new HashMap<>(values);
        if (encoding != null) {
            value.put("encoding", encoding);
        }
        return value;
    }
}
