package app.maplibre.bridge;

/**
 * What PrefixedLogger shares with its owner: the level that error messages must reach to be
 * forwarded, and the first message text captured after the prefix.
 */
public final class LogState {
    public String capturedMessage;
    public int logLevel;
}
