// Stand-in for camera-pipe-integration's capture parameters (shrunk name p.l_2), only passed on.
package p;

public final class l_2 {
}
