// Stand-in for CameraX's QualityAddedEncoderProfilesProvider, the quirk-resolving
// EncoderProfilesProvider; with no device quirks and no codec it passes the inner profiles on.
package androidx.camera.video.internal.workaround;

import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.EncoderProfilesProvider;
import androidx.camera.core.impl.EncoderProfilesProxy;
import androidx.camera.core.impl.Quirks;

public final class QualityAddedEncoderProfilesProvider implements EncoderProfilesProvider {
    public final EncoderProfilesProvider inner;

    public QualityAddedEncoderProfilesProvider(EncoderProfilesProvider inner, Quirks quirks, CameraInfoInternal camera, f1.d0_2 finder) {
        this.inner = inner;
    }

    @Override
    public EncoderProfilesProxy getAll(int quality) {
        return inner.getAll(quality);
    }
}
