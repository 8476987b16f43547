package app.util;

/**
 * Equality and hash helpers for the value types. Doubles compare as Double.compare does, so NaN
 * equals NaN and 0.0 differs from -0.0.
 */
public final class Equality {
    private Equality() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static boolean areEqual(double first, double second) {
        return Double.compare(first, second) == 0;
    }

    public static int hash(Object value) {
        return value == null ? 0 : value.hashCode();
    }

    public static int hash(double value) {
        return Double.hashCode(value);
    }

    public static int hash(long value) {
        return Long.hashCode(value);
    }
}
