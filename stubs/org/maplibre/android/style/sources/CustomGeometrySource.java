// Stand-in for MapLibre's CustomGeometrySource: the bridge only queries it; with no tile provider
// it holds no features.
package org.maplibre.android.style.sources;

import java.util.ArrayList;
import java.util.List;

import org.maplibre.android.style.expressions.Expression;
import org.maplibre.geojson.Feature;

public class CustomGeometrySource extends Source {
    public List<Feature> querySourceFeatures(Expression filter) {
        return new ArrayList<>();
    }
}
