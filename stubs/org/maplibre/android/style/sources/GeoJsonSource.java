// Stand-in for MapLibre's GeoJsonSource: a "geojson" source whose data is a url or inline GeoJSON
// (kept in its JSON); queries read the inline features (a url's data is not fetched). Options
// (cluster, buffer, ...) go into the JSON; synchronousUpdate is not a style key and is dropped.
// With "cluster" on, queries see the clusters of Clusters at the camera zoom.
package org.maplibre.android.style.sources;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.maplibre.android.style.expressions.Expression;
import org.maplibre.geojson.Feature;
import org.maplibre.geojson.FeatureCollection;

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

    /** The features at the camera zoom that match the filter (all for null). */
    public List<Feature> querySourceFeatures(Expression filter) {
        List<Feature> features = features(style != null ? style.map.getCameraPosition().zoom : Double.MAX_VALUE);
        if (filter != null) {
            features.removeIf(feature -> !filter.matches(feature));
        }
        return features;
    }

    /** The inline features, clustered for the zoom when the "cluster" option is on. */
    public List<Feature> features(double zoom) {
        boolean clustered = json.has("cluster") && json.get("cluster").getAsBoolean();
        return clustered ? clusters().at((int) Math.min(Math.floor(zoom), 64)) : inlineFeatures();
    }

    private List<Feature> inlineFeatures() {
        List<Feature> features = new ArrayList<>();
        JsonElement data = json.get("data");
        if (data != null && data.isJsonObject() && data.getAsJsonObject().has("features")) {
            for (JsonElement feature : data.getAsJsonObject().getAsJsonArray("features")) {
                features.add(Feature.fromJson(feature.getAsJsonObject()));
            }
        } else if (data != null && data.isJsonObject()) {
            features.add(Feature.fromJson(data.getAsJsonObject()));
        }
        return features;
    }

    private Clusters clusters() {
        int maxZoom = json.has("clusterMaxZoom") ? json.get("clusterMaxZoom").getAsInt() : (json.has("maxzoom") ? json.get("maxzoom").getAsInt() : 18) - 1;
        return new Clusters(inlineFeatures(), json.has("clusterRadius") ? json.get("clusterRadius").getAsDouble() : 50, maxZoom,
                json.has("clusterMinPoints") ? json.get("clusterMinPoints").getAsInt() : 2);
    }

    public int getClusterExpansionZoom(Feature cluster) {
        return clusters().expansionZoom(cluster);
    }

    public FeatureCollection getClusterChildren(Feature cluster) {
        return FeatureCollection.fromFeatures(clusters().children(cluster));
    }

    public FeatureCollection getClusterLeaves(Feature cluster, long limit, long offset) {
        List<Feature> leaves = clusters().leaves(cluster);
        return FeatureCollection.fromFeatures(new ArrayList<>(leaves.subList((int) Math.min(offset, leaves.size()), (int) Math.min(offset + limit, leaves.size()))));
    }
}
