// Stand-in for camera-pipe-integration's use-case graph state (shrunk name m.z_2), only passed on.
package m;

public final class z_2 {
}
