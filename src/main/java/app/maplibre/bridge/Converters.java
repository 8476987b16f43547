/*
 * Static helpers turn host API messages into MapLibre values: map options into a
 * MapOptionsBuilder, camera messages into a CameraPosition, JSON text into a Gson tree, and
 * four-corner messages into a LatLngQuad. The helpers share no state.
 */
package app.maplibre.bridge;

/**
 * Conversions between the host API's messages and MapLibre's types.
 */
public final class Converters {
    /**
     * The only instance; every helper is static, so it holds no state.
     */
    public static final Converters INSTANCE = new Converters();

    private Converters() {
    }

    // ---------------------------------------------------------------------------------------
    // Section 1: map options and camera (MapViewFactory).
    // ---------------------------------------------------------------------------------------

    /**
     * Copies the options that Dart set onto the builder; a null field leaves the builder's value.
     * No option is in pixels, so density is not needed here.
     */
    public static void applyMapOptions(MapOptionsMessage message, MapOptionsBuilder builder, float density) {
        if (message.compassEnabled != null) {
            builder.compassEnabled = message.compassEnabled;
        }
        if (message.rotateGesturesEnabled != null) {
            builder.rotateGesturesEnabled = message.rotateGesturesEnabled;
        }
        if (message.tiltGesturesEnabled != null) {
            builder.tiltGesturesEnabled = message.tiltGesturesEnabled;
        }
        if (message.scrollGesturesEnabled != null) {
            builder.scrollGesturesEnabled = message.scrollGesturesEnabled;
        }
        if (message.zoomGesturesEnabled != null) {
            builder.zoomGesturesEnabled = message.zoomGesturesEnabled;
        }
        if (message.logoEnabled != null) {
            builder.logoEnabled = message.logoEnabled;
        }
        if (message.attributionEnabled != null) {
            builder.attributionEnabled = message.attributionEnabled;
        }
        if (message.trackCameraPosition != null) {
            builder.trackCameraPosition = message.trackCameraPosition;
        }
        if (message.forceTextureMode != null) {
            builder.forceTextureMode = message.forceTextureMode;
        }
        if (message.attributionGravity != null) {
            // Gravity arrives as a Long and is narrowed to int for the builder.
            builder.attributionGravity = message.attributionGravity.intValue();
        }
        if (message.logoGravity != null) {
            builder.logoGravity = message.logoGravity.intValue();
        }
        java.util.List<Double> bounds = message.cameraTargetBounds;
        if (bounds != null) {
            // [south, west, north, east]
            builder.cameraTargetBounds = org.maplibre.android.geometry.LatLngBounds.from(bounds.get(2), bounds.get(3), bounds.get(0), bounds.get(1));
        }
        // A range is set when either bound was sent; the other is passed on as null.
        if (message.minZoom != null || message.maxZoom != null) {
            builder.zoomRange = new model.ZoomRange(message.minZoom, message.maxZoom);
        }
    }

    public static org.maplibre.android.camera.CameraPosition toCameraPosition(CameraPositionMessage message) {
        // The message's center is copied into a LatLng, and zoom, tilt and bearing go to the
        // CameraPosition constructor in that order.
        org.maplibre.android.geometry.LatLng target = new org.maplibre.android.geometry.LatLng(message.center.latitude, message.center.longitude);
        return new org.maplibre.android.camera.CameraPosition(target, message.zoom, message.tilt, message.bearing);
    }


    // ---------------------------------------------------------------------------------------
    // Section 2: JSON and coordinates (style calls).
    // ---------------------------------------------------------------------------------------

    /** The JSON tree of text; bad JSON throws IllegalArgumentException with the parser's message. */
    public static com.google.gson.JsonElement parseJson(String json) {
        try {
            return com.google.gson.JsonParser.parseString(json);
        } catch (com.google.gson.JsonParseException e) {
            // Rethrowing as IllegalArgumentException gives callers one exception type while
            // keeping the Gson exception as the cause.
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    /** The four corners: top left, top right, bottom right, bottom left. */
    public static java.util.List<LatLngPosition> cornerPoints(QuadCoordinates quad) {
        // This order is the one toLatLngQuad relies on to fill its corners.
        return java.util.Arrays.asList(quad.topLeft, quad.topRight, quad.bottomRight, quad.bottomLeft);
    }

    public static org.maplibre.android.geometry.LatLngQuad toLatLngQuad(QuadCoordinates quad) {
        org.maplibre.android.geometry.LatLng[] corners = new org.maplibre.android.geometry.LatLng[4];
        int i = 0;
        // Corners are filled in cornerPoints order, so index 0 is top left and index 3 is bottom
        // left, the order the LatLngQuad constructor takes.
        for (LatLngPosition corner : cornerPoints(quad)) {
            corners[i++] = new org.maplibre.android.geometry.LatLng(corner.latitude, corner.longitude);
        }
        return new org.maplibre.android.geometry.LatLngQuad(corners[0], corners[1], corners[2], corners[3]);
    }


}
