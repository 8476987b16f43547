// Stand-in for camera-pipe-integration's camera config (shrunk name r.l_2): b = the camera's
// metadata.
package r;

public final class l_2 {
    public final u.t_2 b;

    public l_2(u.t_2 b) {
        this.b = b;
    }
}
