// Stand-in for a shrunk kotlin throw helper (h8.i_2): n() marks a branch that cannot be reached.
package h8;

public class i_2 {
    public static void n() {
        throw new IllegalStateException("unreachable");
    }
}
