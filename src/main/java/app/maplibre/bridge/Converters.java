package app.maplibre.bridge;

/**
 * Conversions between the host API's messages and MapLibre's types.
 */
public final class Converters {
    public static final Converters INSTANCE = new Converters();

    private Converters() {
    }

    // ---------------------------------------------------------------------------------------
    // Section 1: map options and camera (MapViewFactory).
    // ---------------------------------------------------------------------------------------



    // ---------------------------------------------------------------------------------------
    // Section 2: JSON and coordinates (style calls).
    // ---------------------------------------------------------------------------------------

    /** The JSON tree of text; bad JSON throws IllegalArgumentException with the parser's message. */
    public static com.google.gson.JsonElement parseJson(String json) {
        try {
            return com.google.gson.JsonParser.parseString(json);
        } catch (com.google.gson.JsonParseException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    /** The four corners: top left, top right, bottom right, bottom left. */
    public static java.util.List<LatLngPosition> cornerPoints(QuadCoordinates quad) {
        return java.util.Arrays.asList(quad.topLeft, quad.topRight, quad.bottomRight, quad.bottomLeft);
    }

    public static org.maplibre.android.geometry.LatLngQuad toLatLngQuad(QuadCoordinates quad) {
        org.maplibre.android.geometry.LatLng[] corners = new org.maplibre.android.geometry.LatLng[4];
        int i = 0;
        for (LatLngPosition corner : cornerPoints(quad)) {
            corners[i++] = new org.maplibre.android.geometry.LatLng(corner.latitude, corner.longitude);
        }
        return new org.maplibre.android.geometry.LatLngQuad(corners[0], corners[1], corners[2], corners[3]);
    }


}
