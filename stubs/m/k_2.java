// Stand-in for camera-pipe-integration's use cases of a camera (shrunk name m.k_2), only passed on.
package m;

public final class k_2 {
}
