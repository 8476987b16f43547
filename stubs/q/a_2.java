// Stand-in for camera-pipe-integration's camera graph component (shrunk name q.a_2): a = its config,
// with f_3 = the camera selector and c = the camera graph config.
package q;

public final class a_2 {
    public final Config a;

    public a_2(Object f_3, Object c) {
        this.a = new Config(f_3, c);
    }

    public static final class Config {
        public final Object f_3;
        public final Object c;

        Config(Object f_3, Object c) {
            this.f_3 = f_3;
            this.c = c;
        }
    }
}
