// Stand-in for MapLibre's MapView: a FrameLayout that makes its map (j) ready
// on the main looper. The constructor creates the map and posts readiness; until that post runs
// j is null and getMapAsync queues callbacks in g.a, which then all run once. Nothing is rendered;
// the lifecycle methods only track whether the view was destroyed. Its child is a TextureView in
// texture mode (options.L), else a SurfaceView, as the SDK's render surface would be.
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
    public MapLibreMap j;
    public final MapCallback g = new MapCallback();
    private boolean destroyed;

    public MapView(Context context, MapLibreMapOptions options) {
        super(context);
        addView(options != null && options.L ? new TextureView(context) : new SurfaceView(context));
        MapLibreMap map = new MapLibreMap(this, options != null ? options.f : null);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            j = map;
            List<OnMapReadyCallback> waiting = new ArrayList<>(g.a);
            g.a.clear();
            for (OnMapReadyCallback callback : waiting) {
                callback.onMapReady(map);
            }
        });
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (j == null) {
            g.a.add(callback);
        } else {
            callback.onMapReady(j);
        }
    }

    public void onLowMemory() {
    }

    /** Drops the map and any waiting callbacks. */
    public void onDestroy() {
        destroyed = true;
        g.a.clear();
        j = null;
    }

    /** The callbacks waiting for the map. */
    public static final class MapCallback {
        public final List<OnMapReadyCallback> a = new ArrayList<>();
    }
}
