// Stand-in for CameraX's QualityExploredEncoderProfilesProvider: it would derive profiles for the
// qualities from the camera and its encoder; with no codec it finds none.
package androidx.camera.video.internal.workaround;

import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.EncoderProfilesProvider;
import androidx.camera.core.impl.EncoderProfilesProxy;

import java.util.List;

public final class QualityExploredEncoderProfilesProvider implements EncoderProfilesProvider {
    public final List qualities;

    public QualityExploredEncoderProfilesProvider(CameraInfoInternal camera, List qualities, f1.d0_2 finder) {
        this.qualities = qualities;
    }

    @Override
    public EncoderProfilesProxy getAll(int quality) {
        return null;
    }
}
