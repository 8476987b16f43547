// Stand-in for CameraX's encoder OutputConfig (shrunk name m.u_2).
package m;

public class u_2 {
}
