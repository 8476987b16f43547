package app.maplibre.bridge;

/**
 * One map: the platform view that Dart opens, its MapLibre map and style, and the state that the
 * host API calls share.
 */
public final class MapHost {

    // ---------------------------------------------------------------------------------------
    // Section 1: creation, lifecycle, platform view, map options and camera (MapViewFactory).
    // ---------------------------------------------------------------------------------------



    // ---------------------------------------------------------------------------------------
    // Section 2: style, layers, sources, feature state and queries (style calls).
    // ---------------------------------------------------------------------------------------



    // ---------------------------------------------------------------------------------------
    // Section 3: members that the host API tasks call.
    // ---------------------------------------------------------------------------------------



    // ---------------------------------------------------------------------------------------
    // Section 4: members that ContinuationLambda and ContinuationHandler call (snapshot, camera).
    // ---------------------------------------------------------------------------------------



}
