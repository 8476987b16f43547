// Stand-in for camera-pipe-integration's UseCaseThreads (shrunk name app.camera.util.l_2), only passed on.
package app.camera.util;

public final class l_2 {
}
