// Stand-in for camera-pipe-integration's InactiveSurfaceCloserImpl (the quirk-driven surface close
// control).
package androidx.camera.camera2.pipe.integration.compat.workaround;

public final class InactiveSurfaceCloserImpl implements InactiveSurfaceCloser {
}
