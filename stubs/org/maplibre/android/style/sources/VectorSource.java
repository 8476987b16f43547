// Stand-in for MapLibre's VectorSource: a "vector" source from a url or a tile set. No tiles are
// loaded, so a feature query finds nothing.
package org.maplibre.android.style.sources;

import java.util.ArrayList;
import java.util.List;

import org.maplibre.android.style.expressions.Expression;
import org.maplibre.geojson.Feature;

public class VectorSource extends Source {
    public VectorSource() {
    }

    public void initialize(String id, Object urlOrTileSet) {
        init(id, "vector", urlOrTileSet);
    }

    public String nativeGetUrl() {
        return string("url");
    }

    public List<Feature> querySourceFeatures(String[] sourceLayerIds, Expression filter) {
        return new ArrayList<>();
    }
}
