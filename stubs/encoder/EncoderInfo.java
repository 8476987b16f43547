// Stand-in for CameraX's VideoEncoderInfo (plain name encoder.EncoderInfo): describe = the
// supported bitrate range.
package encoder;

import android.util.Range;

public class EncoderInfo {
    public final Range<Integer> bitrates;

    public EncoderInfo(Range<Integer> bitrates) {
        this.bitrates = bitrates;
    }

    public Object describe() {
        return bitrates;
    }
}
