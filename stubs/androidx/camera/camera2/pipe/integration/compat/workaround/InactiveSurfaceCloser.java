// Stand-in for camera-pipe-integration's InactiveSurfaceCloser (the surface close control).
package androidx.camera.camera2.pipe.integration.compat.workaround;

public interface InactiveSurfaceCloser {
}
