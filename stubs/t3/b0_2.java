// Stand-in for Play Services' Preconditions (shrunk name t3.b0_2): a = checkArgument.
package t3;

public final class b0_2 {
    private b0_2() {
    }

    public static void a(String message, boolean ok) {
        if (!ok) {
            throw new IllegalArgumentException(message);
        }
    }
}
