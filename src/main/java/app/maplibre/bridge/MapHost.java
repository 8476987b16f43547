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



    // ---------------------------------------------------------------------------------------
    // Section 4: members that ContinuationLambda and ContinuationHandler call (snapshot, camera).
    // ---------------------------------------------------------------------------------------



}
