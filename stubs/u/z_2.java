// Stand-in for camera-pipe's camera graph config (shrunk name u.z_2), only passed on.
package u;

public final class z_2 {
}
