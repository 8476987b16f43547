// Stand-in for Play Services' version constants (shrunk name q3.e_2): a = the version the
// location client needs.
package q3;

public final class e_2 {
    public static final int a = 1;

    private e_2() {
    }
}
