// Stand-in for a shrunk kotlin throw helper (h8.i_2): n() marks a branch that cannot be reached;
// h(message) throws IOException(message) without declaring it.
package h8;

import java.io.IOException;

public class i_2 {
    public static void n() {
        throw new IllegalStateException("unreachable");
    }

    public static void h(String message) {
        i_2.<RuntimeException>sneakyThrow(new IOException(message));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable error) throws T {
        throw (T) error;
    }
}
