// Stand-in for AndroidX's Fragment: mChildFragmentManager = its child fragment manager, which keeps
// the last pause (y) and resume (z) flags it was told to dispatch.
package androidx.fragment.app;

public class Fragment {
    public final Child mChildFragmentManager = new Child();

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
