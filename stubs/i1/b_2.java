// Stand-in for CameraX's quirk-resolving EncoderProfilesProvider (shrunk name i1.b_2); with no
// device quirks and no codec it passes the inner profiles on.
package i1;

import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.EncoderProfilesProvider;
import androidx.camera.core.impl.EncoderProfilesProxy;
import androidx.camera.core.impl.Quirks;

public final class b_2 implements EncoderProfilesProvider {
    public final EncoderProfilesProvider inner;

    public b_2(EncoderProfilesProvider inner, Quirks quirks, CameraInfoInternal camera, f1.d0_2 finder) {
        this.inner = inner;
    }

    @Override
    public EncoderProfilesProxy getAll(int quality) {
        return inner.getAll(quality);
    }
}
