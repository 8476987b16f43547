// Stand-in for CameraX's AudioEncoderConfig builder (shrunk name g.g0_2): f mime, g profile (-1 =
// none), h timebase, i bitrate, j capture sample rate, k sample rate, l channels; d() = build, here
// the config's MediaFormat.
package g;

import android.media.MediaFormat;
import androidx.camera.core.impl.Timebase;

public final class g0_2 {
    public String f;
    public int g = -1;
    public Timebase h;
    public int i, j, k, l;

    public MediaFormat d() {
        if (f == null || h == null) {
            throw new IllegalStateException("Missing required properties: mime or timebase");
        }
        MediaFormat format = MediaFormat.createAudioFormat(f, k, l);
        format.setInteger(MediaFormat.KEY_BIT_RATE, i);
        if (g != -1) {
            format.setInteger(MediaFormat.KEY_AAC_PROFILE, g);
        }
        return format;
    }
}
