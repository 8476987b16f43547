package errors;

/**
 * A failed load; reason tells why (3 = worth retrying).
 */
public class LoadException extends Exception {
    public final int reason;

    public LoadException(String message, int reason) {
        super(message);
        this.reason = reason;
    }
}
