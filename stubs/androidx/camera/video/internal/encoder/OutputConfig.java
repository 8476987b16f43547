// Stand-in for CameraX's encoder OutputConfig.
package androidx.camera.video.internal.encoder;

public class OutputConfig {
}
