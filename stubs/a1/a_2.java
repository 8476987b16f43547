// Stand-in for CameraX's VideoValidatedEncoderProfilesProxy (shrunk name a1.a_2): the profiles
// plus e = default audio profile (may be null), f = default video profile.
package a1;

import java.util.List;

public final class a_2 extends h0.f1_2 {
    public final h0.h_2 e;
    public final h0.j_2 f;

    public a_2(int duration, int format, List audio, List video, h0.h_2 e, h0.j_2 f) {
        super(duration, format, audio, video);
        this.e = e;
        this.f = f;
    }
}
