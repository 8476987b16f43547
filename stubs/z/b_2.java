// Stand-in for camera-pipe's CameraBackend (shrunk name z.b_2), only passed on.
package z;

public final class b_2 {
}
