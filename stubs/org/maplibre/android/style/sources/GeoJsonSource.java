// Stand-in for MapLibre's GeoJsonSource: a "geojson" source whose data is a url or inline GeoJSON
// (kept in its JSON); queries read the inline features. Options (cluster, buffer, ...) go into the
// JSON; synchronousUpdate is not a style key and is dropped.
package org.maplibre.android.style.sources;

import c9.ExpressionValue;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.maplibre.geojson.Feature;

public class GeoJsonSource extends Source {
    public GeoJsonSource() {
    }

    public GeoJsonSource(String id, String geoJson, Map<?, ?> options) {
        initialize(id, options);
        setGeoJson(geoJson);
    }

    public void initialize(String id, Object options) {
        init(id, "geojson", options);
        json.remove("synchronousUpdate");
    }

    public void setGeoJson(String geoJson) {
        json.add("data", JsonParser.parseString(geoJson));
    }

    public void nativeSetUrl(String url) {
        json.addProperty("data", url);
    }

    public String nativeGetUrl() {
        JsonElement data = json.get("data");
        return data != null && data.isJsonPrimitive() ? data.getAsString() : null;
    }

    /** querySourceFeatures: the inline features that match the filter (all when it is null). */
    public List<Feature> d(ExpressionValue filter) {
        List<Feature> features = new ArrayList<>();
        JsonElement data = json.get("data");
        if (data == null || !data.isJsonObject()) {
            return features;
        }
        JsonObject object = data.getAsJsonObject();
        if (object.has("features")) {
            for (JsonElement feature : object.getAsJsonArray("features")) {
                features.add(Feature.fromJson(feature.getAsJsonObject()));
            }
        } else {
            features.add(Feature.fromJson(object));
        }
        if (filter != null) {
            features.removeIf(feature -> !filter.matches(feature));
        }
        return features;
    }
}
