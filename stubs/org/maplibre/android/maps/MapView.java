// Stand-in for MapLibre's MapView: a FrameLayout that makes its map ready on the main looper. The
// constructor creates the map and posts readiness; until that post runs maplibreMap is null and
// getMapAsync queues callbacks in the MapCallback, which then all run once. Nothing is rendered;
// the lifecycle methods only track whether the view was destroyed. Its child is a TextureView in
// texture mode, else a SurfaceView, as the SDK's render surface would be.
package org.maplibre.android.maps;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.TextureView;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    /** The map, null until ready. */
    public MapLibreMap maplibreMap;
    public final MapCallback mapCallback = new MapCallback();
    private boolean destroyed;

    public MapView(Context context, MapLibreMapOptions options) {
        super(context);
        addView(options != null && options.textureMode ? new TextureView(context) : new SurfaceView(context));
        MapLibreMap map = new MapLibreMap(this, options != null ? options.cameraPosition : null);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            maplibreMap = map;
            List<OnMapReadyCallback> waiting = new ArrayList<>(mapCallback.onMapReadyCallbackList);
            mapCallback.onMapReadyCallbackList.clear();
            for (OnMapReadyCallback callback : waiting) {
                callback.onMapReady(map);
            }
        });
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (maplibreMap == null) {
            mapCallback.onMapReadyCallbackList.add(callback);
        } else {
            callback.onMapReady(maplibreMap);
        }
    }

    public void onLowMemory() {
    }

    /** Drops the map and any waiting callbacks. */
    public void onDestroy() {
        destroyed = true;
        mapCallback.onMapReadyCallbackList.clear();
        maplibreMap = null;
    }

    /** The callbacks waiting for the map. */
    public static final class MapCallback {
        public final List<OnMapReadyCallback> onMapReadyCallbackList = new ArrayList<>();
    }
}
