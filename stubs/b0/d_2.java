// Stand-in for CameraX's AndroidImageReaderProxy (shrunk name b0.d_2): wraps an ImageReader.
package b0;

import android.media.ImageReader;

public class d_2 {
    public final ImageReader reader;

    public d_2(ImageReader reader) {
        this.reader = reader;
    }
}
