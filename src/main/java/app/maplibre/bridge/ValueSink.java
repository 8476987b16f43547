package app.maplibre.bridge;

/**
 * Receives the values of an event stream.
 */
public interface ValueSink {
    void receive(Object value);
}
