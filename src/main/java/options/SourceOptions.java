package options;

import java.util.HashMap;

/**
 * The options of a GeoJSON source (buffer, cluster, tolerance, ...), keyed by their style-spec
 * names, as GeoJsonSource reads them.
 */
public final class SourceOptions extends HashMap<String, Object> {
    public SourceOptions(int initialCapacity) {
        super(initialCapacity);
    }
}
