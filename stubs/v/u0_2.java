// Stand-in for a camera-pipe graph listener (shrunk name v.u0_2): k = its state flow, m = the
// collector that a graph-ready event is emitted to.
package v;

public class u0_2 {
    public final k7.q0_2 k;
    public final k7.h_2 m;

    public u0_2(k7.q0_2 k, k7.h_2 m) {
        this.k = k;
        this.m = m;
    }
}
