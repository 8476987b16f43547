// Stand-in for camera-pipe's virtual camera device (shrunk name app.coroutines.v3_2): wraps the
// device of an open state.
package app.coroutines;

public final class v3_2 implements v.d_2 {
    public final v.d_2 device;

    public v3_2(v.d_2 device) {
        this.device = device;
    }
}
