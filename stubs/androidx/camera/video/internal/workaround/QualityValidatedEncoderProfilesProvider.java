// Stand-in for CameraX's QualityValidatedEncoderProfilesProvider; with no quirks every inner
// profile is valid.
package androidx.camera.video.internal.workaround;

import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.EncoderProfilesProvider;
import androidx.camera.core.impl.EncoderProfilesProxy;
import androidx.camera.core.impl.Quirks;

public final class QualityValidatedEncoderProfilesProvider implements EncoderProfilesProvider {
    public final EncoderProfilesProvider inner;

    public QualityValidatedEncoderProfilesProvider(EncoderProfilesProvider inner, CameraInfoInternal camera, Quirks quirks) {
        this.inner = inner;
    }

    @Override
    public EncoderProfilesProxy getAll(int quality) {
        // The camera and quirks are ignored, so each inner profile passes through unchanged;
        // CameraX can drop qualities that the quirks mark as unsupported.
        return inner.getAll(quality);
    }
}
