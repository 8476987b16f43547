// Stand-in for camera-pipe-integration's default controls (shrunk name p.a_2): i = the flash
// control, e = the surface close control used when no quirk asks for another.
package p;

import androidx.camera.camera2.pipe.integration.compat.workaround.InactiveSurfaceCloser;

public final class a_2 {
    public static final n_2 i = new n_2() {
    };
    public static final InactiveSurfaceCloser e = new InactiveSurfaceCloser() {
    };

    private a_2() {
    }
}
