// Stand-in for a shrunk throw helper (plain name bytestreams.Failures): nullArgument throws
// NullPointerException, unsupported UnsupportedOperationException.
package bytestreams;

public final class Failures {
    private Failures() {
    }

    public static void nullArgument(String message) {
        throw new NullPointerException(message);
    }

    public static void unsupported() {
        throw new UnsupportedOperationException();
    }
}
