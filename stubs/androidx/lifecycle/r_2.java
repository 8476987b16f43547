package androidx.lifecycle;

/**
 * Stand-in for an R8-made throw helper that shrinking left in the androidx.lifecycle package (it
 * is not androidx code): each helper builds its message and throws.
 */
public final class r_2 {
    private r_2() {
    }

    /** Throws IllegalArgumentException(prefix + value + suffix). */
    public static void o(String prefix, Object value, String suffix) {
        throw new IllegalArgumentException(prefix + value + suffix);
    }

    /** Throws IllegalArgumentException(message). */
    public static void m(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Throws IllegalStateException(message). */
    public static void p(String message) {
        throw new IllegalStateException(message);
    }
}
