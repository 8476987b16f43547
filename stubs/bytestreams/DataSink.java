// Stand-in for okio's Sink (plain name bytestreams.DataSink).
package bytestreams;

import java.io.Closeable;
import java.io.IOException;

public interface DataSink extends Closeable {
    void write(byte[] data) throws IOException;
}
