// Stand-in for camera-pipe's open camera state (shrunk name app.coroutines.w1_2): a = the device.
package app.coroutines;

public final class w1_2 extends t1_2 {
    public final v.d_2 a;

    public w1_2(v.d_2 a) {
        this.a = a;
    }
}
