package app.maplibre.bridge;

import model.ZoomRange;

import org.maplibre.android.geometry.LatLngBounds;

/**
 * The options of a map being created: MapLibre's own options plus the settings that MapHost
 * applies once the map exists. Null values are left as the map has them.
 */
public final class MapOptionsBuilder {
    /** An empty style, used when Dart gives none. */
    public static final String DEFAULT_STYLE = "{\"version\":8,\"sources\":{},\"layers\":[]}";

    public final org.maplibre.android.maps.MapLibreMapOptions mapOptions = new org.maplibre.android.maps.MapLibreMapOptions();
    public String styleString = DEFAULT_STYLE;
    public boolean dragEnabled = true;
    public boolean textureView;
    public boolean forceTextureMode;
    public boolean attributionEnabled = true;
    public boolean compassEnabled = true;
    public boolean rotateGesturesEnabled = true;
    public boolean tiltGesturesEnabled = true;
    public boolean scrollGesturesEnabled = true;
    public boolean zoomGesturesEnabled = true;
    public boolean trackCameraPosition;
    public boolean logoEnabled = true;
    public LatLngBounds cameraTargetBounds;
    public ZoomRange zoomRange;
    public Integer attributionGravity;
    public Integer logoGravity;
}
