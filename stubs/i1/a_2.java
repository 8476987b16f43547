// Stand-in for CameraX's QualityExploredEncoderProfilesProvider (shrunk name i1.a_2): it would
// derive profiles for the qualities from the camera and its encoder; with no codec it finds none.
package i1;

import java.util.List;

public final class a_2 implements h0.e1_2 {
    public final List qualities;

    public a_2(h0.c0_2 camera, List qualities, f1.d0_2 finder) {
        this.qualities = qualities;
    }

    @Override
    public h0.f1_2 a(int quality) {
        return null;
    }
}
