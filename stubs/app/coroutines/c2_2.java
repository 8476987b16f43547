// Stand-in for camera-pipe's unopened camera state (shrunk name app.coroutines.c2_2): a = the one
// instance.
package app.coroutines;

public final class c2_2 extends t1_2 {
    public static final c2_2 a = new c2_2();

    private c2_2() {
    }
}
