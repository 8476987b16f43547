// Stand-in for camera-pipe's SystemTimeSource (shrunk name m.q0_2), only passed on.
package m;

public final class q0_2 {
}
