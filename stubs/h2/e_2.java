// Stand-in for AndroidX's Fragment (shrunk name h2.e_2): h = its child fragment manager, which
// keeps the last pause (y) and resume (z) flags it was told to dispatch.
package h2;

public class e_2 {
    public final Child h = new Child();

    public static final class Child {
        public Boolean paused;
        public Boolean resumed;

        public void y(boolean flag) {
            paused = flag;
        }

        public void z(boolean flag) {
            resumed = flag;
        }
    }
}
