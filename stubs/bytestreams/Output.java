// Stand-in for okio's Source (plain name bytestreams.Output): read = bytes read into buffer, -1 at
// the end.
package bytestreams;

import java.io.Closeable;
import java.io.IOException;

public interface Output extends Closeable {
    int read(byte[] buffer) throws IOException;
}
