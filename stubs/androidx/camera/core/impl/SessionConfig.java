// Stand-in for CameraX's SessionConfig: a = the sizes of its surfaces.
package androidx.camera.core.impl;

public record SessionConfig(java.util.List<android.util.Size> a) {
}
