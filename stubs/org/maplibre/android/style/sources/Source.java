// Stand-in for MapLibre's Source: keeps the source as its style JSON object and its feature states.
// The feature-state natives refuse (false / null) while the source is not added to a style.
package org.maplibre.android.style.sources;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import org.maplibre.android.maps.Style;
import org.maplibre.android.style.layers.Layer;

public class Source {
    static final Gson GSON = new Gson();
    protected String id;
    protected final JsonObject json = new JsonObject();
    /** The style this source is added to, or null; kept by Style. */
    public Style style;
    private final Map<String, JsonObject> states = new HashMap<>();

    protected Source() {
    }

    /** A source of the class for the JSON's type (a plain Source for other types) holding that JSON. */
    public static Source fromJson(String id, JsonObject spec) {
        String type = spec.has("type") ? spec.get("type").getAsString() : "";
        Source source = type.equals("vector") ? new VectorSource() : type.equals("raster") ? new RasterSource()
                : type.equals("raster-dem") ? new RasterDemSource() : type.equals("image") ? new ImageSource()
                : type.equals("geojson") ? new GeoJsonSource() : new Source();
        source.id = id;
        for (Map.Entry<String, JsonElement> entry : spec.deepCopy().entrySet()) {
            source.json.add(entry.getKey(), entry.getValue());
        }
        return source;
    }

    /** Sets the id and type, then a url (String) or the entries of a tile set (a map or JSON object). */
    void init(String id, String type, Object urlOrTileSet) {
        this.id = id;
        json.addProperty("type", type);
        if (urlOrTileSet instanceof String) {
            json.addProperty("url", (String) urlOrTileSet);
        } else if (urlOrTileSet != null) {
            JsonElement tree = urlOrTileSet instanceof JsonElement ? (JsonElement) urlOrTileSet : GSON.toJsonTree(urlOrTileSet);
            for (Map.Entry<String, JsonElement> entry : tree.getAsJsonObject().entrySet()) {
                json.add(entry.getKey(), entry.getValue());
            }
        }
    }

    public String getId() {
        return id;
    }

    public JsonObject toJson() {
        return json.deepCopy();
    }

    public void checkThread() {
        Layer.checkThread();
    }

    public String getAttribution() {
        return json.has("attribution") ? json.get("attribution").getAsString() : null;
    }

    public void setVolatile(Boolean value) {
        json.addProperty("volatile", value);
    }

    String string(String key) {
        JsonElement value = json.get(key);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : null;
    }

    /** Merges the state into the feature's state. */
    public boolean nativeSetFeatureState(String sourceLayer, String featureId, JsonObject state) {
        if (style == null) {
            return false;
        }
        JsonObject current = states.computeIfAbsent(sourceLayer + "\u0000" + featureId, k -> new JsonObject());
        for (Map.Entry<String, JsonElement> entry : state.entrySet()) {
            current.add(entry.getKey(), entry.getValue().deepCopy());
        }
        return true;
    }

    public JsonElement nativeGetFeatureState(String sourceLayer, String featureId) {
        JsonObject state = style == null ? null : states.get(sourceLayer + "\u0000" + featureId);
        return state == null ? null : state.deepCopy();
    }

    /** Removes one key, one feature's state (null key) or every state of the layer (null feature). */
    public boolean nativeRemoveFeatureState(String sourceLayer, String featureId, String stateKey) {
        if (style == null) {
            return false;
        }
        if (featureId == null) {
            states.keySet().removeIf(key -> key.startsWith(sourceLayer + "\u0000"));
        } else if (stateKey == null) {
            states.remove(sourceLayer + "\u0000" + featureId);
        } else if (states.containsKey(sourceLayer + "\u0000" + featureId)) {
            states.get(sourceLayer + "\u0000" + featureId).remove(stateKey);
        }
        return true;
    }
}
