// Stand-in for CameraX's VideoEncoderInfo: getSupportedBitrateRange = the supported bitrate range.
package androidx.camera.video.internal.encoder;

import android.util.Range;

public class VideoEncoderInfo {
    public final Range<Integer> bitrates;

    public VideoEncoderInfo(Range<Integer> bitrates) {
        this.bitrates = bitrates;
    }

    public Object getSupportedBitrateRange() {
        return bitrates;
    }
}
