// Stand-in for CameraX's AudioSpec; the resolvers here only null-check it.
package androidx.camera.video;

public final class AudioSpec {
}
