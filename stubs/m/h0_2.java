// Stand-in for camera-pipe-integration's display orientation provider (shrunk name m.h0_2), only passed on.
package m;

public final class h0_2 {
}
