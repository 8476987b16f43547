// Stand-in for MapLibre's MapLibreMap: the camera (its Transform), its Projection, UI settings
// and style. Camera moves and animations apply the final camera at once and then finish their
// callback. setStyle builds the style at once, marks it fully loaded and calls back.
package org.maplibre.android.maps;

import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.camera.CameraUpdate;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.geometry.LatLngBounds;
import org.maplibre.android.style.expressions.Expression;
import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.sources.GeoJsonSource;
import org.maplibre.android.style.sources.Source;
import org.maplibre.geojson.Feature;

public class MapLibreMap {
    /** Half the side of the square that a point query looks in, in pixels. */
    private static final float HIT_SLOP = 8;

    public final Transform transform;
    public final Projection projection;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Style.OnStyleLoaded> styleWaiters = new ArrayList<>();
    private Style style;
    private boolean prefetchesTiles = true;
    private int prefetchZoomDelta = 4;

    /** A map drawn in the view (which gives the projection its size), starting at the camera. */
    public MapLibreMap(View view, CameraPosition initial) {
        transform = new Transform(initial);
        projection = new Projection(transform, view);
    }

    /** The style, null until one is set. */
    public Style getStyle() {
        return style;
    }

    /** Calls back now when a style is loaded, else right after the next setStyle's own callback. */
    public void getStyle(Style.OnStyleLoaded callback) {
        if (style != null && style.fullyLoaded) {
            callback.onStyleLoaded(style);
        } else {
            styleWaiters.add(callback);
        }
    }

    /** Replaces the style (the old one is no longer loaded) and calls back with the new one. */
    public void setStyle(b1.l_2 builder, Style.OnStyleLoaded callback) {
        if (style != null) {
            style.fullyLoaded = false;
        }
        style = new Style(this, (String) builder.e, (String) builder.f);
        style.fullyLoaded = true;
        if (callback != null) {
            callback.onStyleLoaded(style);
        }
        List<Style.OnStyleLoaded> waiting = new ArrayList<>(styleWaiters);
        styleWaiters.clear();
        for (Style.OnStyleLoaded waiter : waiting) {
            waiter.onStyleLoaded(style);
        }
    }

    /** A style from JSON (text starting with '{') or from a uri. */
    public void setStyle(String uriOrJson, Style.OnStyleLoaded callback) {
        b1.l_2 builder = new b1.l_2();
        if (uriOrJson.trim().startsWith("{")) {
            builder.f = uriOrJson;
        } else {
            builder.e = uriOrJson;
        }
        setStyle(builder, callback);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return transform.getCameraPosition();
    }

    public void moveCamera(CameraUpdate update, CancelableCallback callback) {
        transform.animateCamera(this, update, 0, callback);
    }

    public void moveCamera(CameraUpdate update) {
        moveCamera(update, null);
    }

    /** Runs before an animation; there are no animation listeners to tell. */
    public void notifyDeveloperAnimationListeners() {
    }

    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        notifyDeveloperAnimationListeners();
        transform.animateCamera(this, update, durationMs, callback);
    }

    public void easeCamera(CameraUpdate update, int durationMs, boolean easingInterpolator, CancelableCallback callback) {
        notifyDeveloperAnimationListeners();
        transform.animateCamera(this, update, durationMs, callback);
    }

    public void resetNorth() {
        transform.move(new CameraPosition.Builder(transform.getCameraPosition()).bearing(0).build());
    }

    /** Camera moves finish at once, so there is never a transition to cancel. */
    public void cancelTransitions() {
    }

    /** Nothing is rendered. */
    public void triggerRepaint() {
    }

    /** The camera that fits the bounds into the view minus the padding (left, top, right, bottom). */
    public CameraPosition getCameraForLatLngBounds(LatLngBounds bounds, int[] padding) {
        double[] northWest = Projection.world(new LatLng(bounds.getLatNorth(), bounds.getLonWest()), 0);
        double[] southEast = Projection.world(new LatLng(bounds.getLatSouth(), bounds.getLonEast()), 0);
        double width = projection.getWidth() - padding[0] - padding[2];
        double height = projection.getHeight() - padding[1] - padding[3];
        double fit = Math.min(width / (southEast[0] - northWest[0]), height / (southEast[1] - northWest[1]));
        double zoom = Math.max(transform.minZoom(), Math.min(transform.maxZoom(), fit > 0 ? Math.log(fit) / Math.log(2) : 0));
        double scale = Math.pow(2, zoom);
        LatLng target = Projection.unworld((northWest[0] + southEast[0]) / 2 * scale - (padding[0] - padding[2]) / 2.0,
                (northWest[1] + southEast[1]) / 2 * scale - (padding[1] - padding[3]) / 2.0, zoom);
        return new CameraPosition(target, zoom, 0, 0);
    }

    public void setLatLngBoundsForCameraTarget(LatLngBounds bounds) {
        transform.setBounds(bounds);
    }

    public LatLngBounds getLatLngBoundsForCameraTarget() {
        return transform.bounds();
    }

    public void setMinZoomPreference(double zoom) {
        transform.setZoomRange(zoom, Math.max(zoom, transform.maxZoom()));
    }

    public void setMaxZoomPreference(double zoom) {
        transform.setZoomRange(Math.min(zoom, transform.minZoom()), zoom);
    }

    public double getMinZoomLevel() {
        return transform.minZoom();
    }

    public double getMaxZoomLevel() {
        return transform.maxZoom();
    }

    /** Kept only: no tiles are loaded. */
    public void setPrefetchesTiles(boolean enabled) {
        prefetchesTiles = enabled;
    }

    public boolean getPrefetchesTiles() {
        return prefetchesTiles;
    }

    public void setPrefetchZoomDelta(int delta) {
        prefetchZoomDelta = delta;
    }

    public int getPrefetchZoomDelta() {
        return prefetchZoomDelta;
    }

    public List<Feature> queryRenderedFeatures(PointF point, Expression filter, String... layerIds) {
        return queryRenderedFeatures(new RectF(point.x - HIT_SLOP, point.y - HIT_SLOP, point.x + HIT_SLOP, point.y + HIT_SLOP), filter, layerIds);
    }

    /**
     * Nothing is rendered, so this reads the GeoJSON sources of the visible layers (top first, all
     * layers when no id is given) that are in zoom range: a feature is found when one of its
     * vertices projects into the rectangle and it passes the layer's filter and the given one.
     */
    public List<Feature> queryRenderedFeatures(RectF rect, Expression filter, String... layerIds) {
        List<Feature> found = new ArrayList<>();
        if (style == null) {
            return found;
        }
        double zoom = transform.getCameraPosition().zoom;
        List<Layer> layers = style.getLayers();
        for (int i = layers.size() - 1; i >= 0; i--) {
            Layer layer = layers.get(i);
            Source source = style.getSource(layer.nativeGetSourceId());
            if (layerIds != null && layerIds.length > 0 && !Arrays.asList(layerIds).contains(layer.getId()) || !(source instanceof GeoJsonSource)
                    || "none".equals(layer.getVisibility().value) || zoom < layer.nativeGetMinZoom() || zoom >= layer.nativeGetMaxZoom()) {
                continue;
            }
            JsonElement layerFilter = layer.nativeGetFilter();
            for (Feature feature : ((GeoJsonSource) source).features(zoom)) {
                if ((layerFilter == null || new Expression(layerFilter).matches(feature)) && (filter == null || filter.matches(feature))
                        && feature.geometry() != null && hits(feature.geometry(), rect)) {
                    found.add(feature);
                }
            }
        }
        return found;
    }

    private boolean hits(JsonElement geometry, RectF rect) {
        if (geometry.isJsonObject()) {
            JsonObject object = geometry.getAsJsonObject();
            JsonElement parts = object.has("coordinates") ? object.get("coordinates") : object.get("geometries");
            return parts != null && hits(parts, rect);
        }
        if (!geometry.isJsonArray()) {
            return false;
        }
        if (geometry.getAsJsonArray().size() >= 2 && geometry.getAsJsonArray().get(0).isJsonPrimitive()) {
            PointF point = projection.toScreenLocation(new LatLng(geometry.getAsJsonArray().get(1).getAsDouble(), geometry.getAsJsonArray().get(0).getAsDouble()));
            return rect.contains(point.x, point.y);
        }
        for (JsonElement part : geometry.getAsJsonArray()) {
            if (hits(part, rect)) {
                return true;
            }
        }
        return false;
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }
}
