package app.maplibre.bridge;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.maplibre.android.style.expressions.Expression;
import org.maplibre.android.style.layers.BackgroundLayer;
import org.maplibre.android.style.layers.CircleLayer;
import org.maplibre.android.style.layers.ColorReliefLayer;
import org.maplibre.android.style.layers.FillExtrusionLayer;
import org.maplibre.android.style.layers.FillLayer;
import org.maplibre.android.style.layers.HeatmapLayer;
import org.maplibre.android.style.layers.HillshadeLayer;
import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.layers.LineLayer;
import org.maplibre.android.style.layers.PropertyValue;
import org.maplibre.android.style.layers.RasterLayer;
import org.maplibre.android.style.layers.SymbolLayer;

/**
 * Conversions between MapLibre layers and their style-JSON form.
 */
public final class LayerConverter {
    private static final Gson GSON = new Gson();

    private LayerConverter() {
    }

    /** The style-spec type of a layer, or null for a layer class not named here. */
    public static String layerType(Layer layer) {
        if (layer instanceof SymbolLayer) {
            return "symbol";
        } else if (layer instanceof CircleLayer) {
            return "circle";
        } else if (layer instanceof LineLayer) {
            return "line";
        } else if (layer instanceof FillLayer) {
            return "fill";
        } else if (layer instanceof FillExtrusionLayer) {
            return "fill-extrusion";
        } else if (layer instanceof RasterLayer) {
            return "raster";
        } else if (layer instanceof HillshadeLayer) {
            return "hillshade";
        } else if (layer instanceof HeatmapLayer) {
            return "heatmap";
        } else if (layer instanceof ColorReliefLayer) {
            return "color-relief";
        } else if (layer instanceof BackgroundLayer) {
            return "background";
        }
        return null;
    }

    /**
     * Writes the property's name and JSON value into json; an unset (null) value writes nothing.
     * An expression is written in its array form: ["get", "height"].
     */
    public static void putProperty(JsonObject json, PropertyValue property) {
        Object value = property.value;
        if (value == null) {
            return;
        }
        if (value instanceof Expression) {
            value = ((Expression) value).toArray();
        }
        json.add(property.name, value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value));
    }

    /**
     * Adds the layout entries that the typed getters leave out: visibility, which is "visible"
     * when never set.
     */
    public static void putExtraLayout(Layer layer, JsonObject layout) {
        if (!layout.has("visibility")) {
            layout.addProperty("visibility", "visible");
        }
    }

    /** The elements of a List as Strings: ["a", 1] gives ["a", "1"]. */
    public static List<String> strings(Object value) {
        List<String> strings = new ArrayList<>();
        for (Object item : (List<?>) value) {
            strings.add(item == null ? null : item.toString());
        }
        return strings;
    }
}
