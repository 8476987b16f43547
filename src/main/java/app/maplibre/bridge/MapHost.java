package app.maplibre.bridge;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.view.View;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.Lifecycle;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;
import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.camera.CameraUpdate;
import org.maplibre.android.camera.CameraUpdateFactory;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.geometry.LatLngBounds;
import org.maplibre.android.geometry.LatLngQuad;
import org.maplibre.android.maps.MapLibreMap;
import org.maplibre.android.maps.MapLibreMapOptions;
import org.maplibre.android.maps.MapView;
import org.maplibre.android.maps.OnMapReadyCallback;
import org.maplibre.android.maps.Style;
import org.maplibre.android.snapshotter.MapSnapshotter;
import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.layers.PropertyValue;
import org.maplibre.android.style.sources.GeoJsonSource;
import org.maplibre.android.style.sources.RasterSource;
import org.maplibre.android.style.sources.Source;
import org.maplibre.android.style.sources.VectorSource;
import org.maplibre.geojson.Feature;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Consumer;

import convert.Conversions;
import model.ZoomRange;
import options.SourceOption;
import tiles.TileSetSpec;

/**
 * One map: the platform view that Dart opens, its MapLibre map and style, and the state that the
 * host API calls share.
 */
public final class MapHost implements ComponentCallbacks, LifecycleObserver,
        OnMapReadyCallback, PlatformView {

    /** Stands for the Kotlin companion object; MapHost has no static state. */
    public static final Object Companion = new Object();

    public final int id;
    public final Context context;
    public final BinaryMessenger messenger;
    /** Holds the plugin's ContextUtils as its target. */
    public final MultiPurposeHolder binding;
    public final String styleString;
    public final boolean dragEnabled;
    public final boolean attributionEnabled;
    public final MapView mapView;
    /** Screen pixels per density-independent pixel. */
    public final float density;
    /** The host lifecycle this map observes, or null. */
    public Lifecycle lifecycle;
    public boolean trackCameraPosition;
    public Integer logoGravity;
    /** Null until the map is ready. */
    public MapLibreMap map;
    /** Null until the style has loaded. */
    public Style style;
    /** Settings given before the map was ready, applied in onMapReady. */
    private final List<Consumer<MapLibreMap>> pendingSettings = new ArrayList<>();

    public MapHost(int id, Context context, BinaryMessenger messenger, MultiPurposeHolder binding, MapLibreMapOptions options, String styleString, boolean dragEnabled, boolean attributionEnabled) {
        this.id = id;
        this.context = context;
        this.messenger = messenger;
        this.binding = binding;
        this.styleString = styleString;
        this.dragEnabled = dragEnabled;
        this.attributionEnabled = attributionEnabled;
        this.density = context.getResources().getDisplayMetrics().density;
        this.mapView = new MapView(context, options);
        MapApi.setUp(messenger, String.valueOf(id), new MapHostApiImpl(this));
    }

    @Override
    public void onMapReady(MapLibreMap map) {
        this.map = map;
        map.getUiSettings().setAttributionEnabled(attributionEnabled);
        for (Consumer<MapLibreMap> setting : pendingSettings) {
            setting.accept(map);
        }
        pendingSettings.clear();
        map.setStyle(styleString, loaded -> style = loaded);
    }

    /** Applies a setting to the map now, or in onMapReady when the map is not ready yet. */
    private void whenReady(Consumer<MapLibreMap> setting) {
        if (map == null) {
            pendingSettings.add(setting);
        } else {
            setting.accept(map);
        }
    }

    public void setCompassEnabled(boolean enabled) {
        whenReady(m -> m.getUiSettings().setCompassEnabled(enabled));
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        whenReady(m -> m.getUiSettings().setRotateGesturesEnabled(enabled));
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        whenReady(m -> m.getUiSettings().setTiltGesturesEnabled(enabled));
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        whenReady(m -> m.getUiSettings().setScrollGesturesEnabled(enabled));
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        whenReady(m -> m.getUiSettings().setZoomGesturesEnabled(enabled));
    }

    public void setLogoEnabled(boolean enabled) {
        whenReady(m -> m.getUiSettings().setLogoEnabled(enabled));
    }

    public void setCameraTargetBounds(LatLngBounds bounds) {
        whenReady(m -> m.setLatLngBoundsForCameraTarget(bounds));
    }

    /** Sets the bounds that the range gives; a null bound stays as the map has it. */
    public void setZoomRange(ZoomRange range) {
        whenReady(m -> {
            if (range.minZoom != null) {
                m.setMinZoomPreference(range.minZoom);
            }
            if (range.maxZoom != null) {
                m.setMaxZoomPreference(range.maxZoom);
            }
        });
    }

    public void setAttributionGravity(Integer gravity) {
        whenReady(m -> m.getUiSettings().setAttributionGravity(gravity));
    }

    /** Applies the stored logoGravity. */
    public void applyLogoGravity() {
        whenReady(m -> m.getUiSettings().setLogoGravity(logoGravity));
    }

    @Override
    public View getView() {
        return mapView;
    }

    @Override
    public void dispose() {
        MapApi.setUp(messenger, String.valueOf(id), null);
        context.unregisterComponentCallbacks(this);
        mapView.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
        mapView.onLowMemory();
    }

    /** Style-spec expression operators (legacy filter forms included). */
    private static final Set<String> EXPRESSION_OPERATORS = new HashSet<>(Arrays.asList(
        "array", "boolean", "collator", "format", "image", "literal", "number", "number-format", "object", "string",
        "to-boolean", "to-color", "to-number", "to-string", "typeof", "accumulated", "feature-state", "geometry-type",
        "id", "line-progress", "properties", "at", "in", "index-of", "length", "slice", "get", "has", "!", "!=", "<",
        "<=", "==", ">", ">=", "all", "any", "none", "!has", "!in", "case", "coalesce", "match", "within",
        "interpolate", "interpolate-hcl", "interpolate-lab", "step", "let", "var", "concat", "downcase", "upcase",
        "is-supported-script", "resolved-locale", "rgb", "rgba", "to-rgba", "-", "*", "/", "%", "^", "+", "abs",
        "acos", "asin", "atan", "ceil", "cos", "distance", "e", "floor", "ln", "ln2", "log10", "log2", "max", "min",
        "pi", "round", "sin", "sqrt", "tan", "zoom", "heatmap-density"));

    /** Layers added through the host API, by id. */
    public final Map<String, Object> trackedLayers = new HashMap<>();
    /** What is kept about each added layer, by id. */
    public final Map<String, Object> layerRecords = new HashMap<>();
    /** The corners of each image source, by source id, as last set. */
    public final HashMap<String, LatLngQuad> imageSourceQuads = new HashMap<>();
    /** What is kept about each added source, by id. */
    public final Map<String, Object> sourceRecords = new HashMap<>();
    /** Ids of sources that were removed and not added again. */
    public final Collection<String> removedSourceIds = new HashSet<>();

    /** Removes the style image named id. */
    public void removeImage(String id) {
        if (style != null && style.fullyLoaded) {
            style.removeImage(id);
        }
    }

    /** The layer's filter as JSON (null when it has none), read by reflection from nativeGetFilter. */
    public JsonElement readFilter(Layer layer) throws ReflectiveOperationException {
        for (Class<?> type = layer.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Method method = type.getDeclaredMethod("nativeGetFilter");
                method.setAccessible(true);
                return (JsonElement) method.invoke(layer);
            } catch (NoSuchMethodException e) {
                // declared further up
            }
        }
        throw new NoSuchMethodException(layer.getClass().getName() + ".nativeGetFilter()");
    }

    /** The entry of the style JSON's "layers" whose id is id, or null. */
    public JsonElement findLayerJson(String id) {
        JsonElement layers = Converters.parseJson(style.getJson()).getAsJsonObject().get("layers");
        if (layers != null && layers.isJsonArray()) {
            for (JsonElement layer : layers.getAsJsonArray()) {
                if (layer.isJsonObject() && new JsonPrimitive(id).equals(layer.getAsJsonObject().get("id"))) {
                    return layer;
                }
            }
        }
        return null;
    }

    /**
     * The property values for a layer of type from style-spec names and values (null props:
     * none): numbers become Floats, a list that starts with an operator an expression, other
     * lists JSON arrays. A name the type does not have ("fill-color" on a line layer) replies
     * INVALID_ARGUMENT and gives null.
     */
    public PropertyValue[] buildLayerProperties(String id, String type, Map props, MethodChannel.Result reply) {
        List<PropertyValue> values = new ArrayList<>();
        for (Object item : props == null ? Set.of() : props.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            String name = String.valueOf(entry.getKey());
            boolean known = name.equals("visibility") || (type.equals("symbol")
                ? name.startsWith("icon-") || name.startsWith("text-") || name.startsWith("symbol-")
                : name.startsWith(type + "-") && !(type.equals("fill") && name.startsWith("fill-extrusion-")));
            if (!known) {
                reply.error("INVALID_ARGUMENT", "Layer '" + id + "' of type '" + type + "' has no property '" + name + "'.", null);
                return null;
            }
            Object value = entry.getValue();
            if (value instanceof List) {
                JsonElement json = new Gson().toJsonTree(value);
                List list = (List) value;
                value = !list.isEmpty() && EXPRESSION_OPERATORS.contains(list.get(0)) ? Conversions.toExpression(json) : json;
            } else if (value instanceof Number) {
                value = ((Number) value).floatValue();
            }
            values.add(new PropertyValue(name, value));
        }
        return values.toArray(new PropertyValue[0]);
    }

    /**
     * Replies an error and returns true when a source of type cannot be added under id: it has
     * neither url nor tiles (INVALID_ARGUMENT), or the style already has a source with that id
     * (SOURCE_ALREADY_EXISTS).
     */
    public boolean replyIfSourceRejected(String id, String type, String url, List tiles, MethodChannel.Result reply) {
        if ((url == null || url.isEmpty()) && (tiles == null || tiles.isEmpty())) {
            reply.error("INVALID_ARGUMENT", "The " + type + " source '" + id + "' needs a url or tiles.", null);
            return true;
        }
        if (style != null && style.fullyLoaded && style.getSource(id) != null) {
            reply.error("SOURCE_ALREADY_EXISTS", "A source with the id '" + id + "' already exists.", null);
            return true;
        }
        return false;
    }

    /**
     * Adds a raster source: a url with {z}/{x}/{y} (or a tiles list) is a tile template, with the
     * zoom bounds and options; another url is a TileJSON url. False when the style is not ready.
     */
    public boolean addSource(String id, String url, Float minzoom, Float maxzoom, List tileUrls, SourceOption[] sourceOptions) {
        if (style == null || !style.fullyLoaded) {
            return false;
        }
        Object value = url;
        if (tileUrls != null || url.contains("{")) {
            TileSetSpec tileSet = new TileSetSpec(tileUrls != null ? LayerConverter.strings(tileUrls) : List.of(url));
            tileSet.values.put("minzoom", minzoom);
            tileSet.values.put("maxzoom", maxzoom);
            for (SourceOption option : sourceOptions) {
                tileSet.values.put(option.name, option.value);
            }
            tileSet.values.values().removeIf(Objects::isNull);
            value = tileSet.toSourceValue();
        }
        RasterSource source = new RasterSource();
        source.initialize(id, value, 512);
        style.addSource(source);
        removedSourceIds.remove(id);
        return true;
    }

    /**
     * The vector or GeoJSON source that feature state is read or written on; null after replying
     * STYLE_NOT_READY, SOURCE_NOT_FOUND, UNSUPPORTED_SOURCE_TYPE, or INVALID_ARGUMENT for a vector
     * source without a source layer.
     */
    public Source featureStateSource(String sourceId, String sourceLayer, MethodChannel.Result reply) {
        if (readyStyle(reply) == null) {
            return null;
        }
        Source source = style.getSource(sourceId);
        if (source == null) {
            reply.error("SOURCE_NOT_FOUND", "Source '" + sourceId + "' not found.", null);
        } else if (!(source instanceof VectorSource || source instanceof GeoJsonSource)) {
            reply.error("UNSUPPORTED_SOURCE_TYPE", "Feature state needs a vector or GeoJSON source; '" + sourceId + "' is neither.", null);
        } else if (source instanceof VectorSource && sourceLayer == null) {
            reply.error("INVALID_ARGUMENT", "Feature state on the vector source '" + sourceId + "' needs a source layer.", null);
        } else {
            return source;
        }
        return null;
    }

    /** Why the filter cannot be used (its operator is unknown), or null. */
    public String checkFilter(FeatureFilter filter) {
        Object operator = filter.array[0];
        return EXPRESSION_OPERATORS.contains(operator) ? null : "Unknown filter operator '" + operator + "'.";
    }

    /** A screen point in logical pixels: pixels divided by the density. */
    public Object toScreenCoordinate(PointF point) {
        return new FocusPoint(point.x / density, point.y / density);
    }

    public static void replyLayerNotFound(MethodChannel.Result reply, String id) {
        reply.error("LAYER_NOT_FOUND", "Layer '" + id + "' not found.", null);
    }

    public static void putIfNotNull(String key, String value, JsonObject json) {
        if (value != null) {
            json.addProperty(key, value);
        }
    }

    /** True for the layer types that have a filter. */
    public static boolean supportsFilter(Layer layer) {
        String type = LayerConverter.layerType(layer);
        return type != null && !List.of("raster", "hillshade", "color-relief", "background").contains(type);
    }

    /**
     * Replies INVALID_ARGUMENT and returns true unless every corner has a finite longitude and a
     * latitude in [-90, 90].
     */
    public static boolean replyIfInvalid(List<LatLngPosition> corners, MethodChannel.Result reply) {
        for (LatLngPosition corner : corners) {
            if (!Double.isFinite(corner.longitude) || !(corner.latitude >= -90.0d && corner.latitude <= 90.0d)) {
                reply.error("INVALID_ARGUMENT", "Image corners need finite longitudes and latitudes in [-90, 90]: " + corner + ".", null);
                return true;
            }
        }
        return false;
    }

    /** A filter from JSON: an array that starts with an operator name, else IllegalArgumentException. */
    public static FeatureFilter parseFilter(JsonElement json) {
        JsonElement operator = json.isJsonArray() && !json.getAsJsonArray().isEmpty() ? json.getAsJsonArray().get(0) : null;
        if (operator == null || !operator.isJsonPrimitive() || !operator.getAsJsonPrimitive().isString()) {
            throw new IllegalArgumentException("A filter is an array that starts with an operator name, not " + json + ".");
        }
        return new FeatureFilter(Conversions.toExpression(json).array);
    }

    public static void replyInvalidFilter(MethodChannel.Result reply, String message) {
        reply.error("INVALID_FILTER", message, null);
    }

    /** The features as GeoJSON strings. */
    public static Object toFeatureJsonList(List features) {
        List<String> json = new ArrayList<>();
        for (Object feature : features) {
            json.add(((Feature) feature).toJson());
        }
        return json;
    }

    /** Replies INVALID_ARGUMENT and returns true when valid is false. */
    public static boolean failIfInvalid(boolean valid, MethodChannel.Result reply) {
        if (!valid) {
            reply.error("INVALID_ARGUMENT", "Coordinates must be finite numbers.", null);
        }
        return !valid;
    }

    /** The loaded style, or null after answering STYLE_NOT_READY. */
    public Style readyStyle(MethodChannel.Result reply) {
        if (style == null || !style.fullyLoaded) {
            reply.error("STYLE_NOT_READY", "Style is null or not fully loaded. Has onStyleLoaded() already been invoked?", null);
            return null;
        }
        return style;
    }

    /** The style's layer, or null after answering STYLE_NOT_READY or that it is not found. */
    public Layer readyLayer(String id, MethodChannel.Result reply) {
        Style loaded = readyStyle(reply);
        Layer layer = loaded == null ? null : loaded.getLayer(id);
        if (loaded != null && layer == null) {
            replyLayerNotFound(reply, id);
        }
        return layer;
    }

    /** The style's GeoJSON source, or null after answering STYLE_NOT_READY or SOURCE_NOT_FOUND. */
    public GeoJsonSource geoJsonSource(String id, MethodChannel.Result reply) {
        Style loaded = readyStyle(reply);
        if (loaded == null) {
            return null;
        }
        Source source = loaded.getSource(id);
        if (!(source instanceof GeoJsonSource)) {
            reply.error("SOURCE_NOT_FOUND", "GeoJSON source " + id + " not found.", null);
            return null;
        }
        return (GeoJsonSource) source;
    }

    /**
     * Runs then with the filter that the JSON gives (null for no JSON or JSON that is not an
     * array), or answers that the filter is not valid.
     */
    public void withFilter(String json, MethodChannel.Result reply, Consumer<FeatureFilter> then) {
        FeatureFilter filter = null;
        try {
            JsonElement element = json == null ? null : Converters.parseJson(json);
            if (element != null && element.isJsonArray()) {
                filter = parseFilter(element);
                String error = checkFilter(filter);
                if (error != null) {
                    throw new IllegalArgumentException(error);
                }
            }
        } catch (IllegalArgumentException e) {
            replyInvalidFilter(reply, e.getMessage());
            return;
        }
        then.accept(filter);
    }

    /** Answers the features that the query finds with the filter and layer ids, as JSON texts. */
    public void queryRendered(String filterJson, List layerIds, MethodChannel.Result reply, BiFunction<FeatureFilter, String[], List> query) {
        if (readyStyle(reply) != null) {
            withFilter(filterJson, reply, filter -> reply.success(toFeatureJsonList(query.apply(filter, (String[]) layerIds.toArray(new String[0])))));
        }
    }

    /** The properties of a source for StyleObjectCall: extra (may be null), then each key-value pair whose value is not null. */
    public static Map sourceProperties(Map extra, Object... pairs) {
        Map result = extra == null ? new HashMap() : new HashMap(extra);
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] != null) {
                result.put(pairs[i], pairs[i + 1]);
            }
        }
        return result;
    }

    /** The image in the bytes, or null after answering INVALID_IMAGE. */
    public static Bitmap decodeImage(byte[] bytes, long length, MethodChannel.Result reply) {
        Bitmap image = BitmapFactory.decodeByteArray(bytes, 0, (int) length);
        if (image == null) {
            reply.error("INVALID_IMAGE", "Failed to decode image bytes.", null);
        }
        return image;
    }

    /** The camera as its message. */
    public CameraPositionMessage cameraPosition() {
        CameraPosition camera = map.getCameraPosition();
        return new CameraPositionMessage(toPosition(camera.target), camera.zoom, camera.tilt, camera.bearing);
    }

    public static LatLngPosition toPosition(LatLng latLng) {
        return new LatLngPosition(latLng.getLatitude(), latLng.getLongitude());
    }

    /** A feature that stands for the cluster with this id in the cluster calls of a GeoJSON source. */
    public static Feature cluster(long clusterId) {
        return Feature.fromJson("{\"type\":\"Feature\",\"properties\":{\"cluster_id\":" + clusterId + "},\"geometry\":null}");
    }

    /** The snapshot in progress (null when none) and the reply that waits for it. */
    public MapSnapshotter pendingSnapshotter;
    public MethodChannel.Result snapshotReply;

    /**
     * The MapLibre camera update for a message. For any other type (null included) it replies an
     * error itself and returns null. A zoom focus is in logical pixels.
     */
    public CameraUpdate buildCameraUpdate(CameraUpdateMessage message, MethodChannel.Result reply) {
        if (message instanceof NewCameraPositionUpdate) {
            return CameraUpdateFactory.newCameraPosition(
                    Converters.toCameraPosition(((NewCameraPositionUpdate) message).cameraPosition));
        }
        if (message instanceof CameraZoomByUpdate) {
            CameraZoomByUpdate zoom = (CameraZoomByUpdate) message;
            if (zoom.focus == null) {
                return CameraUpdateFactory.zoomBy(zoom.amount);
            }
            return CameraUpdateFactory.zoomBy(zoom.amount,
                    new PointF((float) (zoom.focus.x * density), (float) (zoom.focus.y * density)));
        }
        if (message instanceof CameraTiltUpdate) {
            return CameraUpdateFactory.tiltTo(((CameraTiltUpdate) message).tilt);
        }
        reply.error("UNSUPPORTED_CAMERA_UPDATE", "Unsupported camera update: " + message, null);
        return null;
    }

}
