// Stand-in for a camera-pipe graph event (shrunk name z.l_2); h_2, i_2 and j_2 are its kinds.
package z;

public abstract class l_2 {
}
