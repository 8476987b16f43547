// Stand-in for camera-pipe-integration's use-case graph scope (shrunk name q.f_2): b = the graph
// state, c = the object the module's index 11 provides.
package q;

public final class f_2 {
    public final m.z_2 b;
    public final Object c;

    public f_2(m.z_2 b, Object c) {
        this.b = b;
        this.c = c;
    }
}
