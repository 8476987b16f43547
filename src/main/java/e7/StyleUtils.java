package e7;

import app.maplibre.bridge.LayerConverter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

import convert.Conversions;

import org.maplibre.android.maps.MapLibreMap;
import org.maplibre.android.maps.Style;
import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.layers.PropertyValue;
import org.maplibre.android.style.layers.SymbolLayer;

/**
 * Style helpers of the map bridge.
 */
public final class StyleUtils {
    private StyleUtils() {
    }

    /**
     * Shows the labels of the map in one language: every symbol layer whose text-field reads a
     * name field gets ["coalesce", ["get", "name:<locale>"], ["get", "name"]], so "de" shows
     * name:de where a feature has it and name elsewhere. Throws IllegalStateException when no
     * style is loaded and IllegalArgumentException for a blank locale.
     */
    public static void localizeMap(MapLibreMap map, String locale) {
        Style style = map.getStyle();
        if (style == null || !style.fullyLoaded) {
            throw new IllegalStateException("The map has no loaded style to localize.");
        }
        if (locale == null || locale.isBlank()) {
            throw new IllegalArgumentException("The locale must name a language, such as \"de\".");
        }
        PropertyValue field = new PropertyValue("text-field", Conversions.toExpression(new Gson().toJsonTree(
            List.of("coalesce", List.of("get", "name:" + locale), List.of("get", "name")))));
        for (Layer layer : style.getLayers()) {
            if (layer instanceof SymbolLayer) {
                JsonObject layout = new JsonObject();
                LayerConverter.putProperty(layout, ((SymbolLayer) layer).getTextField());
                // {name}, {name_en}, ["get", "name:fr"] and the like; refs and house numbers stay.
                if (layout.has("text-field") && layout.get("text-field").toString().contains("name")) {
                    layer.setProperties(field);
                }
            }
        }
    }
}
