// Stand-in for CameraX's QualityValidatedEncoderProfilesProvider (shrunk name i1.c_2); with no
// quirks every inner profile is valid.
package i1;

public final class c_2 implements h0.e1_2 {
    public final h0.e1_2 inner;

    public c_2(h0.e1_2 inner, h0.c0_2 camera, h0.e2_2 quirks) {
        this.inner = inner;
    }

    @Override
    public h0.f1_2 a(int quality) {
        return inner.a(quality);
    }
}
