// Stand-in for AndroidX core's Preconditions (shrunk name w1.d_2): f = checkState,
// a = checkArgument.
package w1;

public final class d_2 {
    private d_2() {
    }

    public static void f(String message, boolean ok) {
        if (!ok) {
            throw new IllegalStateException(message);
        }
    }

    public static void a(String message, boolean ok) {
        if (!ok) {
            throw new IllegalArgumentException(message);
        }
    }
}
