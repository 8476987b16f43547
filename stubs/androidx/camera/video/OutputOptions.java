// Stand-in for CameraX's OutputOptions: where a recording goes.
package androidx.camera.video;

public class OutputOptions {
}
