// Stand-in for a kind of camera-pipe graph event (shrunk name z.h_2), see z.l_2.
package z;

public class h_2 extends l_2 {
}
