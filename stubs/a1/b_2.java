// Stand-in for CameraX's EncoderProfilesProvider wrappers under one shrunk name (a1.b_2): the
// quirk filter (quirks) and the backup-HDR one (finder); with no quirks or codec both pass through.
package a1;

public final class b_2 implements h0.e1_2 {
    public final h0.e1_2 inner;

    public b_2(h0.e1_2 inner, h0.e2_2 quirks) {
        this.inner = inner;
    }

    public b_2(h0.e1_2 inner, f1.d0_2 finder) {
        this.inner = inner;
    }

    @Override
    public h0.f1_2 a(int quality) {
        return inner.a(quality);
    }
}
