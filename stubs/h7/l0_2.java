// Stand-in for kotlinx.coroutines' Dispatchers under its shrunk name (h7.l0_2): a = IO.
package h7;

public final class l0_2 {
    public static final o7.e_2 a = o7.d_2.h;

    private l0_2() {
    }
}
