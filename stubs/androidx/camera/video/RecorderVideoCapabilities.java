// Stand-in for CameraX's RecorderVideoCapabilities: a = the profiles provider, b = the
// capabilities source, c = the supported dynamic ranges.
package androidx.camera.video;

import androidx.camera.core.impl.EncoderProfilesProvider;

import java.util.Set;

public final class RecorderVideoCapabilities {
    public final EncoderProfilesProvider a;
    public final int b;
    public final Set c;

    public RecorderVideoCapabilities(EncoderProfilesProvider a, int b, Set c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
