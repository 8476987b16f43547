package app.maplibre.bridge;

/**
 * An optional location provider that the map's location engine may use instead of the platform
 * one.
 */
public abstract class LocationSupport {
}
