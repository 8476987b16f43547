// Stand-in for camera-pipe-integration's use-case surface manager (shrunk name app.camera.util.g2_2), only passed on.
package app.camera.util;

public final class g2_2 {
}
