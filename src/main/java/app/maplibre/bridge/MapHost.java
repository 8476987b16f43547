package app.maplibre.bridge;

/**
 * One map: the platform view that Dart opens, its MapLibre map and style, and the state that the
 * host API calls share.
 */
public final class MapHost implements android.content.ComponentCallbacks, androidx.lifecycle.LifecycleObserver,
        org.maplibre.android.maps.OnMapReadyCallback, io.flutter.plugin.platform.PlatformView {

    // ---------------------------------------------------------------------------------------
    // Section 1: creation, lifecycle, platform view, map options and camera (MapViewFactory).
    // ---------------------------------------------------------------------------------------

    /** Stands for the Kotlin companion object; MapHost has no static state. */
    public static final Object Companion = new Object();

    public final int id;
    public final android.content.Context context;
    public final io.flutter.plugin.common.BinaryMessenger messenger;
    /** Holds the plugin's ContextUtils as its target. */
    public final MultiPurposeHolder binding;
    public final String styleString;
    public final boolean dragEnabled;
    public final boolean attributionEnabled;
    public final org.maplibre.android.maps.h0_2 mapView;
    /** Screen pixels per density-independent pixel. */
    public final float density;
    /** The host lifecycle this map observes, or null. */
    public androidx.lifecycle.l_2 lifecycle;
    public boolean trackCameraPosition;
    public Integer logoGravity;
    /** Null until the map is ready. */
    public org.maplibre.android.maps.w_2 map;
    /** Null until the style has loaded. */
    public org.maplibre.android.maps.m0_2 style;
    /** Settings given before the map was ready, applied in onMapReady. */
    private final java.util.List<java.util.function.Consumer<org.maplibre.android.maps.w_2>> pendingSettings = new java.util.ArrayList<>();

    public MapHost(int id, android.content.Context context, io.flutter.plugin.common.BinaryMessenger messenger, MultiPurposeHolder binding, org.maplibre.android.maps.x_2 options, String styleString, boolean dragEnabled, boolean attributionEnabled) {
        this.id = id;
        this.context = context;
        this.messenger = messenger;
        this.binding = binding;
        this.styleString = styleString;
        this.dragEnabled = dragEnabled;
        this.attributionEnabled = attributionEnabled;
        this.density = context.getResources().getDisplayMetrics().density;
        this.mapView = new org.maplibre.android.maps.h0_2(context, options);
        MapApi.setUp(messenger, String.valueOf(id), new MapHostApiImpl(this));
    }

    @Override
    public void onMapReady(org.maplibre.android.maps.w_2 map) {
        this.map = map;
        map.getUiSettings().setAttributionEnabled(attributionEnabled);
        for (java.util.function.Consumer<org.maplibre.android.maps.w_2> setting : pendingSettings) {
            setting.accept(map);
        }
        pendingSettings.clear();
        map.setStyle(styleString, loaded -> style = loaded);
    }

    /** Applies a setting to the map now, or in onMapReady when the map is not ready yet. */
    private void whenReady(java.util.function.Consumer<org.maplibre.android.maps.w_2> setting) {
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

    public void setCameraTargetBounds(org.maplibre.android.geometry.LatLngBounds bounds) {
        whenReady(m -> m.setLatLngBoundsForCameraTarget(bounds));
    }

    /** Sets the bounds that the range gives; a null bound stays as the map has it. */
    public void setZoomRange(model.ZoomRange range) {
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
    public android.view.View getView() {
        return mapView;
    }

    @Override
    public void dispose() {
        MapApi.setUp(messenger, String.valueOf(id), null);
        context.unregisterComponentCallbacks(this);
        mapView.onDestroy();
    }

    @Override
    public void onConfigurationChanged(android.content.res.Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
        mapView.onLowMemory();
    }


    // ---------------------------------------------------------------------------------------
    // Section 2: style, layers, sources, feature state and queries (style calls).
    // ---------------------------------------------------------------------------------------



    // ---------------------------------------------------------------------------------------
    // Section 3: members that the host API tasks call.
    // ---------------------------------------------------------------------------------------

    /** The loaded style, or null after answering STYLE_NOT_READY. */
    public org.maplibre.android.maps.m0_2 readyStyle(app.messaging.Reply reply) {
        if (style == null || !style.f) {
            reply.error("STYLE_NOT_READY", "Style is null or not fully loaded. Has onStyleLoaded() already been invoked?", null);
            return null;
        }
        return style;
    }

    /** The style's layer, or null after answering STYLE_NOT_READY or that it is not found. */
    public org.maplibre.android.style.layers.Layer readyLayer(String id, app.messaging.Reply reply) {
        org.maplibre.android.maps.m0_2 loaded = readyStyle(reply);
        org.maplibre.android.style.layers.Layer layer = loaded == null ? null : loaded.i(id);
        if (loaded != null && layer == null) {
            replyLayerNotFound(reply, id);
        }
        return layer;
    }

    /** The style's GeoJSON source, or null after answering STYLE_NOT_READY or SOURCE_NOT_FOUND. */
    public org.maplibre.android.style.sources.GeoJsonSource geoJsonSource(String id, app.messaging.Reply reply) {
        org.maplibre.android.maps.m0_2 loaded = readyStyle(reply);
        if (loaded == null) {
            return null;
        }
        org.maplibre.android.style.sources.Source source = loaded.l(id);
        if (!(source instanceof org.maplibre.android.style.sources.GeoJsonSource)) {
            reply.error("SOURCE_NOT_FOUND", "GeoJSON source " + id + " not found.", null);
            return null;
        }
        return (org.maplibre.android.style.sources.GeoJsonSource) source;
    }

    /**
     * Runs then with the filter that the JSON gives (null for no JSON or JSON that is not an
     * array), or answers that the filter is not valid.
     */
    public void withFilter(String json, app.messaging.Reply reply, java.util.function.Consumer<FeatureFilter> then) {
        FeatureFilter filter = null;
        try {
            com.google.gson.JsonElement element = json == null ? null : Converters.parseJson(json);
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
    public void queryRendered(String filterJson, java.util.List layerIds, app.messaging.Reply reply, java.util.function.BiFunction<FeatureFilter, String[], java.util.List> query) {
        if (readyStyle(reply) != null) {
            withFilter(filterJson, reply, filter -> reply.success(toFeatureJsonList(query.apply(filter, (String[]) layerIds.toArray(new String[0])))));
        }
    }

    /**
     * Adds a layer that a task made to the loaded style, with its options, below belowId when one
     * is given and else on top, and answers the reply.
     */
    public void addLayer(org.maplibre.android.style.layers.Layer layer, String belowId, String sourceLayer, Double minZoom, Double maxZoom, String filterJson, boolean interactive, java.util.Map layerProperties, app.messaging.Reply reply) {
        withFilter(filterJson, reply, filter -> {
            properties.LayerProperty[] values = buildLayerProperties(layer.getId(), LayerConverter.layerType(layer), layerProperties, reply);
            if (values == null) {
                return;
            }
            layer.h(values);
            if (sourceLayer != null) {
                layer.setSourceLayer(sourceLayer);
            }
            if (minZoom != null) {
                layer.setMinZoom(minZoom.floatValue());
            }
            if (maxZoom != null) {
                layer.setMaxZoom(maxZoom.floatValue());
            }
            if (filter != null) {
                layer.setFilter(filter);
            }
            if (belowId != null) {
                style.addLayerBelow(layer, belowId);
            } else {
                style.addLayer(layer);
            }
            if (interactive) {
                trackedLayers.put(layer.getId(), layer.nativeGetSourceId());
            }
            reply.success(null);
        });
    }

    /** The properties of a source for StyleObjectCall: extra (may be null), then each key-value pair whose value is not null. */
    public static java.util.Map sourceProperties(java.util.Map extra, Object... pairs) {
        java.util.Map result = extra == null ? new java.util.HashMap() : new java.util.HashMap(extra);
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] != null) {
                result.put(pairs[i], pairs[i + 1]);
            }
        }
        return result;
    }

    /** The image in the bytes, or null after answering INVALID_IMAGE. */
    public static android.graphics.Bitmap decodeImage(byte[] bytes, long length, app.messaging.Reply reply) {
        android.graphics.Bitmap image = android.graphics.BitmapFactory.decodeByteArray(bytes, 0, (int) length);
        if (image == null) {
            reply.error("INVALID_IMAGE", "Failed to decode image bytes.", null);
        }
        return image;
    }

    /** The camera as its message. */
    public CameraPositionMessage cameraPosition() {
        org.maplibre.android.camera.CameraPosition camera = map.getCameraPosition();
        return new CameraPositionMessage(toPosition(camera.target), camera.zoom, camera.tilt, camera.bearing);
    }

    public static LatLngPosition toPosition(org.maplibre.android.geometry.LatLng latLng) {
        return new LatLngPosition(latLng.b(), latLng.c());
    }

    /** A feature that stands for the cluster with this id in the cluster calls of a GeoJSON source. */
    public static org.maplibre.geojson.Feature cluster(long clusterId) {
        return org.maplibre.geojson.Feature.fromJson("{\"type\":\"Feature\",\"properties\":{\"cluster_id\":" + clusterId + "},\"geometry\":null}");
    }


    // ---------------------------------------------------------------------------------------
    // Section 4: members that ContinuationLambda and ContinuationHandler call (snapshot, camera).
    // ---------------------------------------------------------------------------------------



}
