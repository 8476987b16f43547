// Stand-in for MapLibre's Layer: keeps the layer as its style JSON object (id, type, source,
// source-layer, minzoom, maxzoom, filter, layout, paint); the getters of the subclasses read one
// property each.
package org.maplibre.android.style.layers;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

import org.maplibre.android.style.expressions.Expression;

public class Layer {
    private static final Gson GSON = new Gson();
    private final JsonObject json = new JsonObject();

    protected Layer(String type, String id, String sourceId) {
        json.addProperty("id", id);
        json.addProperty("type", type);
        if (sourceId != null) {
            json.addProperty("source", sourceId);
        }
    }

    /** A layer of the class for the JSON's type (a plain Layer for other types) holding that JSON. */
    public static Layer fromJson(JsonObject spec) {
        String id = spec.get("id").getAsString();
        String type = spec.has("type") ? spec.get("type").getAsString() : "";
        Layer layer;
        switch (type) {
            case "symbol": layer = new SymbolLayer(id, null); break;
            case "circle": layer = new CircleLayer(id, null); break;
            case "line": layer = new LineLayer(id, null); break;
            case "fill": layer = new FillLayer(id, null); break;
            case "fill-extrusion": layer = new FillExtrusionLayer(id, null); break;
            case "raster": layer = new RasterLayer(id, null); break;
            case "hillshade": layer = new HillshadeLayer(id, null); break;
            case "heatmap": layer = new HeatmapLayer(id, null); break;
            case "color-relief": layer = new ColorReliefLayer(id, null); break;
            case "background": layer = new BackgroundLayer(id); break;
            default: layer = new Layer(type, id, null);
        }
        for (Map.Entry<String, JsonElement> entry : spec.deepCopy().entrySet()) {
            layer.json.add(entry.getKey(), entry.getValue());
        }
        return layer;
    }

    /** Throws unless called on the main thread, as the SDK does. */
    public static void checkThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Map interactions should happen on the UI thread.");
        }
    }

    public JsonObject toJson() {
        return json.deepCopy();
    }

    public String getId() {
        return json.get("id").getAsString();
    }

    public PropertyValue getVisibility() {
        return p("visibility");
    }

    /** Sets each property in layout or paint; a null value removes it. */
    public void setProperties(PropertyValue... properties) {
        // MapLibre's setProperties, setMinZoom, setMaxZoom and setFilter call checkThread first;
        // none of the setters here does, so they run from any thread.
        for (PropertyValue property : properties) {
            JsonObject group = group(property.name);
            Object value = property.value;
            if (value == null) {
                group.remove(property.name);
            } else {
                group.add(property.name, value instanceof Expression ? ((Expression) value).toJson()
                        : value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value));
            }
        }
    }

    public String nativeGetSourceId() {
        return string("source");
    }

    public String nativeGetSourceLayer() {
        return string("source-layer");
    }

    public void setSourceLayer(String sourceLayer) {
        json.addProperty("source-layer", sourceLayer);
    }

    public float nativeGetMinZoom() {
        return json.has("minzoom") ? json.get("minzoom").getAsFloat() : 0;
    }

    public float nativeGetMaxZoom() {
        return json.has("maxzoom") ? json.get("maxzoom").getAsFloat() : 24;
    }

    public void setMinZoom(float zoom) {
        json.addProperty("minzoom", zoom);
    }

    public void setMaxZoom(float zoom) {
        json.addProperty("maxzoom", zoom);
    }

    public JsonElement nativeGetFilter() {
        return json.has("filter") ? json.get("filter").deepCopy() : null;
    }

    public void setFilter(Expression filter) {
        json.add("filter", filter.toJson());
    }

    /** The named property: a String, Float or Boolean, JSON for arrays and expressions, else null. */
    protected PropertyValue p(String name) {
        JsonObject group = json.getAsJsonObject(isLayout(name) ? "layout" : "paint");
        JsonElement value = group == null ? null : group.get(name);
        if (value == null || !value.isJsonPrimitive()) {
            return new PropertyValue(name, value == null ? null : value.deepCopy());
        }
        JsonPrimitive primitive = value.getAsJsonPrimitive();
        return new PropertyValue(name, primitive.isNumber() ? (Object) primitive.getAsFloat() : primitive.isBoolean() ? (Object) primitive.getAsBoolean() : primitive.getAsString());
    }

    private String string(String key) {
        return json.has(key) ? json.get(key).getAsString() : "";
    }

    private JsonObject group(String name) {
        String key = isLayout(name) ? "layout" : "paint";
        if (!json.has(key)) {
            json.add(key, new JsonObject());
        }
        return json.getAsJsonObject(key);
    }

    /** Style-spec rule: the icon/text paint properties are the opacity, colors, halo and translate ones. */
    private static boolean isLayout(String name) {
        if (name.startsWith("icon-") || name.startsWith("text-")) {
            return !name.matches("(icon|text)-(opacity|color|halo-color|halo-width|halo-blur|translate|translate-anchor)");
        }
        return name.equals("visibility") || name.startsWith("symbol-") || name.endsWith("-sort-key") || name.equals("fill-extrusion-edge-radius")
                || name.matches("line-(cap|join|miter-limit|round-limit)");
    }
}
