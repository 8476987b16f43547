package app.maplibre.bridge;

import java.util.List;

/**
 * Map options sent by Dart. A null field leaves that option as it is. Gravities are Android
 * Gravity values; the bounds are [south, west, north, east] in degrees.
 */
public final class MapOptionsMessage {
    public Boolean compassEnabled;
    public Boolean rotateGesturesEnabled;
    public Boolean tiltGesturesEnabled;
    public Boolean scrollGesturesEnabled;
    public Boolean zoomGesturesEnabled;
    public Boolean logoEnabled;
    public Boolean attributionEnabled;
    public Boolean trackCameraPosition;
    public Boolean forceTextureMode;
    public Long attributionGravity;
    public Long logoGravity;
    public List<Double> cameraTargetBounds;
    public Double minZoom;
    public Double maxZoom;

    @Override
    public String toString() {
        return "PgMapOptions(compassEnabled=" + compassEnabled + ", rotateGesturesEnabled=" + rotateGesturesEnabled
                + ", tiltGesturesEnabled=" + tiltGesturesEnabled + ", scrollGesturesEnabled=" + scrollGesturesEnabled
                + ", zoomGesturesEnabled=" + zoomGesturesEnabled + ", logoEnabled=" + logoEnabled
                + ", attributionEnabled=" + attributionEnabled + ", trackCameraPosition=" + trackCameraPosition
                + ", forceTextureMode=" + forceTextureMode + ", attributionGravity=" + attributionGravity
                + ", logoGravity=" + logoGravity + ", cameraTargetBounds=" + cameraTargetBounds
                + ", minZoom=" + minZoom + ", maxZoom=" + maxZoom + ")";
    }
}
