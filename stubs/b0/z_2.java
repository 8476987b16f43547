// Stand-in for a shrunk library actor (b0.z_2): i = its message queue.
package b0;

public class z_2 {
    public final j7.h_2 i;

    public z_2(j7.h_2 queue) {
        this.i = queue;
    }
}
