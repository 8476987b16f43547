// Stand-in for MapLibre's Projection: Web Mercator between screen pixels and LatLng at the view's
// size and the map's camera (256-px tiles, world width 256 * 2^zoom px). Bearing is applied, tilt
// is ignored.
package org.maplibre.android.maps;

import android.graphics.PointF;
import android.view.View;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;

public class Projection {
    static final double MAX_LATITUDE = 85.05112877980659;

    private final Transform transform;
    private final View view;

    Projection(Transform transform, View view) {
        this.transform = transform;
        this.view = view;
    }

    /** World pixel coordinates {x, y} of a point at a zoom. */
    public static double[] world(LatLng point, double zoom) {
        double size = 256 * Math.pow(2, zoom);
        double lat = Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, point.getLatitude())));
        double y = (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2;
        return new double[] {(point.getLongitude() + 180) / 360 * size, y * size};
    }

    /** The point at world pixel coordinates, the longitude wrapped to [-180, 180). */
    public static LatLng unworld(double x, double y, double zoom) {
        double size = 256 * Math.pow(2, zoom);
        double lng = x / size * 360 - 180;
        lng = ((lng + 180) % 360 + 360) % 360 - 180;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size))));
        return new LatLng(lat, lng);
    }

    /** Ground meters per pixel at the latitude, at the camera zoom. */
    public double getMetersPerPixelAtLatitude(double latitude) {
        return Math.cos(Math.toRadians(latitude)) * 2 * Math.PI * 6378137 / (256 * Math.pow(2, transform.getCameraPosition().zoom));
    }

    public LatLng fromScreenLocation(PointF point) {
        CameraPosition camera = transform.getCameraPosition();
        double[] center = world(camera.target, camera.zoom);
        double sx = point.x - getWidth() / 2.0;
        double sy = point.y - getHeight() / 2.0;
        double angle = Math.toRadians(camera.bearing);
        double dx = sx * Math.cos(angle) - sy * Math.sin(angle);
        double dy = sx * Math.sin(angle) + sy * Math.cos(angle);
        return unworld(center[0] + dx, center[1] + dy, camera.zoom);
    }

    public PointF toScreenLocation(LatLng point) {
        CameraPosition camera = transform.getCameraPosition();
        double[] center = world(camera.target, camera.zoom);
        double[] p = world(point, camera.zoom);
        double dx = p[0] - center[0];
        double dy = p[1] - center[1];
        double angle = Math.toRadians(camera.bearing);
        double sx = dx * Math.cos(angle) + dy * Math.sin(angle);
        double sy = -dx * Math.sin(angle) + dy * Math.cos(angle);
        return new PointF((float) (sx + getWidth() / 2.0), (float) (sy + getHeight() / 2.0));
    }

    /** The view's laid-out size in pixels (0 without a view). */
    public int getWidth() {
        return view == null ? 0 : view.getWidth();
    }

    public int getHeight() {
        return view == null ? 0 : view.getHeight();
    }
}
