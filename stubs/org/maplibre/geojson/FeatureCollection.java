// Stand-in for MapLibre's GeoJSON FeatureCollection: a list of features.
package org.maplibre.geojson;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

public class FeatureCollection {
    private final List<Feature> features;

    private FeatureCollection(List<Feature> features) {
        this.features = features;
    }

    public static FeatureCollection fromFeatures(List<Feature> features) {
        return new FeatureCollection(features);
    }

    public List<Feature> features() {
        return features;
    }

    /**
     * Writes only type and features, while MapLibre's FeatureCollection also writes a bbox when
     * one is set.
     */
    public String toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("type", "FeatureCollection");
        JsonArray array = new JsonArray();
        for (Feature feature : features) {
            array.add(JsonParser.parseString(feature.toJson()));
        }
        json.add("features", array);
        return json.toString();
    }
}
