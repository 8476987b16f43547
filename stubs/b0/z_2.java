// Stand-in for a shrunk holder used in several roles (b0.z_2). As a library actor: i = its message
// queue. As CameraX's use-case adapter provider (CameraUtils.useCaseDeps): g = the camera
// repository (h0.o0_2), h_3 (m.d_2), j (a6.a_2) and i (h0.d3_2) = what the adapter is built with.
package b0;

public class z_2 {
    public final j7.h_2 i;
    public Object g;
    public Object h_3;
    public Object j;

    public z_2(j7.h_2 queue) {
        this.i = queue;
    }
}
