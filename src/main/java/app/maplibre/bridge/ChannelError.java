package app.maplibre.bridge;

/**
 * An error reply carried as a Throwable, so that it can travel as a failed kotlin.Result.
 */
public final class ChannelError extends RuntimeException {
    public final String code;
    public final Object details;

    public ChannelError(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
