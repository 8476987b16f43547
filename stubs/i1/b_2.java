// Stand-in for CameraX's quirk-resolving EncoderProfilesProvider (shrunk name i1.b_2); with no
// device quirks and no codec it passes the inner profiles on.
package i1;

public final class b_2 implements h0.e1_2 {
    public final h0.e1_2 inner;

    public b_2(h0.e1_2 inner, h0.e2_2 quirks, h0.c0_2 camera, f1.d0_2 finder) {
        this.inner = inner;
    }

    @Override
    public h0.f1_2 a(int quality) {
        return inner.a(quality);
    }
}
