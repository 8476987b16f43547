// Stand-in for camera-pipe-integration's device state (shrunk name s.d_2), only passed on.
package s;

public final class d_2 {
}
