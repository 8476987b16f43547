// Stand-in for MapLibre's Transform (the map's camera transform): holds the camera, clamped to the
// zoom range and target bounds. animateCamera applies the final camera at once (no animation is
// rendered) and then finishes the callback.
package org.maplibre.android.maps;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.camera.CameraUpdate;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.geometry.LatLngBounds;

public class Transform {
    private CameraPosition camera;
    private double minZoom = 0;
    private double maxZoom = 25.5;
    private LatLngBounds bounds;

    Transform(CameraPosition initial) {
        move(initial != null ? initial : new CameraPosition(new LatLng(0, 0), 0, 0, 0));
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void animateCamera(MapLibreMap map, CameraUpdate update, int durationMs, MapLibreMap.CancelableCallback callback) {
        move(update.getCameraPosition(map));
        if (callback != null) {
            // The callback finishes before animateCamera returns and the duration is ignored,
            // whereas MapLibre calls onFinish later, once its camera animation ends.
            callback.onFinish();
        }
    }

    void move(CameraPosition position) {
        LatLng target = bounds != null ? bounds.clamp(position.target) : position.target;
        double lat = Math.max(-Projection.MAX_LATITUDE, Math.min(Projection.MAX_LATITUDE, target.getLatitude()));
        double bearing = (position.bearing % 360 + 360) % 360;
        camera = new CameraPosition(new LatLng(lat, target.getLongitude()), Math.max(minZoom, Math.min(maxZoom, position.zoom)), Math.max(0, Math.min(60, position.tilt)), bearing);
    }

    void setZoomRange(double min, double max) {
        minZoom = min;
        maxZoom = max;
        move(camera);
    }

    double minZoom() {
        return minZoom;
    }

    double maxZoom() {
        return maxZoom;
    }

    LatLngBounds bounds() {
        return bounds;
    }

    void setBounds(LatLngBounds bounds) {
        this.bounds = bounds;
        move(camera);
    }
}
