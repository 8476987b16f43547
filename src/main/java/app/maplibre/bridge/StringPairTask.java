package app.maplibre.bridge;

import io.flutter.plugin.common.MethodChannel;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.maplibre.android.maps.Style;
import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.sources.GeoJsonSource;
import org.maplibre.geojson.Feature;

/**
 * A map call on a layer or source id (first) and a second string, chosen by kind; invoked with the
 * call's Result, it answers it once.
 */
public final class StringPairTask implements Function1 {
    public final MapHostApiImpl api;
    public final String first;
    public final String second;
    public final int kind;

    public StringPairTask(MapHostApiImpl api, String first, String second, int kind) {
        this.api = api;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        MethodChannel.Result reply = (MethodChannel.Result) argument;
        MapHost host = api.mapHost;
        switch (kind) {
            case 0:
            case 4:
            case 5: {
                GeoJsonSource source = host.geoJsonSource(first, reply);
                if (source == null) {
                    break;
                }
                if (kind == 0) {
                    source.setGeoJson(withFeature(source, second));
                } else if (kind == 4) {
                    source.setGeoJson(second);
                } else {
                    source.nativeSetUrl(second);
                }
                reply.success(null);
                break;
            }
            case 1: {
                // Set a layer's filter
                Layer layer = host.readyLayer(first, reply);
                if (layer != null) {
                    host.withFilter(second, reply, filter -> {
                        layer.setFilter(filter);
                        reply.success(null);
                    });
                }
                break;
            }
            case 2:
            case 3: {
                // Move a layer below (2) or above (3) another one; false when either is missing
                Style style = host.readyStyle(reply);
                if (style == null) {
                    break;
                }
                Layer layer = style.getLayer(first);
                boolean moved = layer != null && style.getLayer(second) != null;
                if (moved) {
                    style.removeLayer(first);
                    if (kind == 2) {
                        style.addLayerBelow(layer, second);
                    } else {
                        style.addLayerAbove(layer, second);
                    }
                }
                reply.success(moved);
                break;
            }
            case 6:
                // Add a GeoJSON source from inline JSON or a URL
                new StyleObjectCall(api, first, MapHost.sourceProperties(null, "type", "geojson", "data", second.trim().startsWith("{") ? JsonParser.parseString(second) : second), 0).invoke(reply);
                break;
            case 7:
                // Set a layer's properties from a JSON object
                new StyleObjectCall(api, first, new Gson().fromJson(second, Map.class), 1).invoke(reply);
                break;
            default: {
                // A layer property's value as JSON, or null when it is not set
                if (host.readyLayer(first, reply) == null) {
                    break;
                }
                JsonObject layer = host.findLayerJson(first).getAsJsonObject();
                JsonElement value = null;
                for (String group : new String[] {"layout", "paint"}) {
                    if (value == null && layer.has(group)) {
                        value = layer.getAsJsonObject(group).get(second);
                    }
                }
                reply.success(value == null ? null : value.toString());
            }
        }
        return Unit.INSTANCE;
    }

    /** The source's features as a collection in which the feature replaces the one of its id, or comes last. */
    private static String withFeature(GeoJsonSource source, String featureJson) {
        Feature feature = Feature.fromJson(featureJson);
        JsonArray features = new JsonArray();
        for (Feature old : source.querySourceFeatures(null)) {
            if (!Objects.equals(old.id(), feature.id())) {
                features.add(JsonParser.parseString(old.toJson()));
            }
        }
        features.add(JsonParser.parseString(featureJson));
        JsonObject collection = new JsonObject();
        collection.addProperty("type", "FeatureCollection");
        collection.add("features", features);
        return collection.toString();
    }
}
