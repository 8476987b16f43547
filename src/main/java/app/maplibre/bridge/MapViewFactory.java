/*
 * Builds a MapHost for a new platform map view from creation parameters and keeps a weak set of
 * the maps it made. createMap turns the params into MapLibre options, scaled by screen density,
 * and creates the host. It then hooks the host into the context's component callbacks and the host
 * lifecycle, and queues or runs onMapReady. Finally it applies the gesture, UI and camera-limit
 * settings. Each map receives the factory's messenger and binding.
 */
package app.maplibre.bridge;

import android.content.Context;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import model.ZoomRange;

import org.maplibre.android.geometry.LatLngBounds;

public final class MapViewFactory {

    /**
     * Backed by a WeakHashMap, so a map that is no longer strongly referenced elsewhere drops out
     * of the set without explicit removal.
     */
    public final Set createdMaps;
    public final BinaryMessenger messenger;
    public final MultiPurposeHolder binding;
    public final MessageCodec codec;

    public MapViewFactory(BinaryMessenger messenger, MultiPurposeHolder binding) {
        this.codec = MapApiCodecs.codec();
        this.createdMaps = Collections.newSetFromMap(new WeakHashMap());
        this.messenger = messenger;
        this.binding = binding;
    }

    public final MapHost createMap(Context context, int id, Object args) {
        MapOptionsBuilder options = new MapOptionsBuilder();
        // The density is passed to applyMapOptions, which uses it in scaling the option values it
        // copies into the builder.
        float density = context.getResources().getDisplayMetrics().density;
        // Any other args type makes androidx.lifecycle.r_2.o throw IllegalArgumentException, so the
        // return below is never reached.
        if (!(args instanceof CreationParams)) {
            androidx.lifecycle.r_2.o("The creation params of a map are a PgCreationParams, not ", args, ".");
            return null;
        }
        CreationParams params = (CreationParams) args;

        Converters.applyMapOptions(params.options, options, density);
        CameraPositionMessage cameraPos = params.initialCameraPosition;
        org.maplibre.android.maps.MapLibreMapOptions mapOptions = options.mapOptions;
        // Without an initial camera position, the MapLibre options keep whatever camera they
        // already hold.
        if (cameraPos != null) {
            mapOptions.cameraPosition = Converters.toCameraPosition(cameraPos);
        }

        options.dragEnabled = params.dragEnabled;
        String styleString = params.styleString;
        // A null style string leaves the builder's current style string in place.
        if (styleString != null) {
            options.styleString = styleString;
        }

        boolean isTexture = options.textureView = params.textureView;
        // mapOptions.textureMode is true when either forceTextureMode or the textureView parameter
        // is true.
        mapOptions.textureMode = options.forceTextureMode || isTexture;
        Object companion = MapHost.Companion;
        MapHost map = new MapHost(id, context, this.messenger, this.binding, mapOptions, options.styleString, options.dragEnabled, options.attributionEnabled);

        // Registering the map as ComponentCallbacks lets it receive configuration-change and
        // low-memory calls from the context.
        map.context.registerComponentCallbacks(map);
        androidx.lifecycle.Lifecycle hostLifecycle = ((ContextUtils) map.binding.getTarget()).lifecycle;
        // The map observes the host lifecycle only when one exists and is not already the map's
        // own. Storing it on the map prevents the same lifecycle from being observed twice.
        if (hostLifecycle != null && hostLifecycle != map.lifecycle) {
            hostLifecycle.addObserver(map);
            map.lifecycle = hostLifecycle;
        }

        org.maplibre.android.maps.MapView mapView = map.mapView;
        org.maplibre.android.maps.MapLibreMap maplibreMap = mapView.maplibreMap;
        // While mapView.maplibreMap is null the map is added to its MapCallback; otherwise
        // onMapReady runs at once. Either way the settings below follow right after.
        if (maplibreMap == null) {
            mapView.mapCallback.onMapReadyCallbackList.add(map);
        } else {
            map.onMapReady(maplibreMap);
        }

        map.setCompassEnabled(options.compassEnabled);
        map.setRotateGesturesEnabled(options.rotateGesturesEnabled);
        map.setTiltGesturesEnabled(options.tiltGesturesEnabled);
        map.setScrollGesturesEnabled(options.scrollGesturesEnabled);
        map.trackCameraPosition = options.trackCameraPosition;
        map.setZoomGesturesEnabled(options.zoomGesturesEnabled);
        map.setLogoEnabled(options.logoEnabled);
        // Camera bounds, zoom range and both gravities are optional: each is applied only when the
        // parsed options set it.
        LatLngBounds bounds = options.cameraTargetBounds;
        if (bounds != null) {
            map.setCameraTargetBounds(bounds);
        }

        ZoomRange zoomRange = options.zoomRange;
        if (zoomRange != null) {
            map.setZoomRange(zoomRange);
        }

        Integer attributionGravity = options.attributionGravity;
        if (attributionGravity != null) {
            map.setAttributionGravity(attributionGravity);
        }

        Integer logoGravity = options.logoGravity;
        if (logoGravity != null) {
            // The gravity is stored on the map before applyLogoGravity, which is called with no
            // argument.
            map.logoGravity = logoGravity;
            map.applyLogoGravity();
        }

        // The map is recorded in the weak set just before it is returned.
        this.createdMaps.add(map);
        return map;
    }
}
