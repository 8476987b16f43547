// Stand-in for camera-pipe-integration's camera state adapter (shrunk name app.camera.util.j1_2), only passed on.
package app.camera.util;

public final class j1_2 {
}
