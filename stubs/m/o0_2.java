// Stand-in for camera-pipe-integration's capture session factory (shrunk name m.o0_2), only passed on.
package m;

public final class o0_2 {
}
