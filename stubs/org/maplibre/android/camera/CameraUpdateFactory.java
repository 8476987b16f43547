// Stand-in for MapLibre's CameraUpdateFactory: camera updates that compute the new camera from the
// map's current one.
package org.maplibre.android.camera;

import android.graphics.PointF;

import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.geometry.LatLngBounds;
import org.maplibre.android.maps.Projection;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return map -> position;
    }

    public static CameraUpdate zoomTo(double zoom) {
        return map -> new CameraPosition.Builder(map.getCameraPosition()).zoom(zoom).build();
    }

    public static CameraUpdate zoomBy(double amount) {
        return map -> {
            CameraPosition now = map.getCameraPosition();
            return new CameraPosition.Builder(now).zoom(now.zoom + amount).build();
        };
    }

    /** Zooms so that the map point under the focus stays at that screen point. */
    public static CameraUpdate zoomBy(double amount, PointF focus) {
        return map -> {
            CameraPosition now = map.getCameraPosition();
            double[] f = Projection.world(map.projection.fromScreenLocation(focus), now.zoom);
            double[] c = Projection.world(now.target, now.zoom);
            double scale = Math.pow(2, amount);
            LatLng target = Projection.unworld(f[0] - (f[0] - c[0]) / scale, f[1] - (f[1] - c[1]) / scale, now.zoom);
            return new CameraPosition.Builder(now).target(target).zoom(now.zoom + amount).build();
        };
    }

    /** Fits the bounds into the view minus the padding on each side. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return map -> map.getCameraForLatLngBounds(bounds, new int[] {padding, padding, padding, padding});
    }

    public static CameraUpdate tiltTo(double tilt) {
        return map -> new CameraPosition.Builder(map.getCameraPosition()).tilt(tilt).build();
    }
}
