// Stand-in for MapLibre's GeoJSON Feature: keeps the feature's JSON object.
package org.maplibre.geojson;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class Feature {
    private final JsonObject json;

    private Feature(JsonObject json) {
        this.json = json;
    }

    /** A Feature object, or a bare geometry wrapped into one. */
    public static Feature fromJson(JsonObject json) {
        if ("Feature".equals(string(json.get("type")))) {
            return new Feature(json);
        }
        JsonObject feature = new JsonObject();
        feature.addProperty("type", "Feature");
        feature.add("geometry", json);
        return new Feature(feature);
    }

    public static Feature fromJson(String json) {
        return fromJson(JsonParser.parseString(json).getAsJsonObject());
    }

    public String toJson() {
        return json.toString();
    }

    /** The id as text, or null. */
    public String id() {
        return string(json.get("id"));
    }

    /** The properties, empty when there are none. */
    public JsonObject properties() {
        JsonElement properties = json.get("properties");
        return properties != null && properties.isJsonObject() ? properties.getAsJsonObject() : new JsonObject();
    }

    /** The geometry object, or null. */
    public JsonObject geometry() {
        JsonElement geometry = json.get("geometry");
        return geometry != null && geometry.isJsonObject() ? geometry.getAsJsonObject() : null;
    }

    private static String string(JsonElement element) {
        return element != null && element.isJsonPrimitive() ? element.getAsString() : null;
    }
}
