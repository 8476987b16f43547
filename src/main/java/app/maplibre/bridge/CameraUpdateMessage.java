package app.maplibre.bridge;

/**
 * A camera update sent by Dart: new position, zoom by or tilt to. MapHost turns it into a MapLibre
 * CameraUpdate.
 */
public abstract class CameraUpdateMessage {
}
