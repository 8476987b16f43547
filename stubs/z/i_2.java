// Stand-in for a kind of camera-pipe graph event (shrunk name z.i_2), see z.l_2.
package z;

public class i_2 extends l_2 {
}
