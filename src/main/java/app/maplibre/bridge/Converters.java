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



}
