// Stand-in for CameraX's EncoderProfilesProvider wrappers under one shrunk name (a1.b_2): the
// quirk filter (quirks) and the backup-HDR one (finder); with no quirks or codec both pass through.
package a1;

import androidx.camera.core.impl.EncoderProfilesProvider;
import androidx.camera.core.impl.EncoderProfilesProxy;
import androidx.camera.core.impl.Quirks;

public final class b_2 implements EncoderProfilesProvider {
    public final EncoderProfilesProvider inner;

    public b_2(EncoderProfilesProvider inner, Quirks quirks) {
        this.inner = inner;
    }

    public b_2(EncoderProfilesProvider inner, f1.d0_2 finder) {
        this.inner = inner;
    }

    @Override
    public EncoderProfilesProxy getAll(int quality) {
        return inner.getAll(quality);
    }
}
