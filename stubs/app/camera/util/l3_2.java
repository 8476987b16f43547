// Stand-in for camera-pipe-integration's use-case camera state (shrunk name app.camera.util.l3_2), only passed on.
package app.camera.util;

public final class l3_2 {
}
