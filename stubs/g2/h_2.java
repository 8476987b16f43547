// Stand-in for AndroidX's ExifInterface (shrunk name g2.h_2): the platform ExifInterface, read
// from a stream.
package g2;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

public class h_2 extends ExifInterface {
    public h_2(InputStream stream) throws IOException {
        super(stream);
    }
}
