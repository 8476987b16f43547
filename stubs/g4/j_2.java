// Stand-in for Play Services' Priority check (shrunk name g4.j_2): a throws for a value that is
// not one of the four location qualities (100, 102, 104, 105).
package g4;

public final class j_2 {
    private j_2() {
    }

    public static void a(int quality) {
        if (quality != 100 && quality != 102 && quality != 104 && quality != 105) {
            throw new IllegalArgumentException("priority " + quality + " must be a Priority.PRIORITY_* constant");
        }
    }
}
