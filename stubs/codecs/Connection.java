// Stand-in for okhttp's RealConnection (plain name codecs.Connection): channel() = its socket,
// whose openSink/openOutput give the raw output and input streams.
package codecs;

import java.io.InputStream;
import java.io.OutputStream;

public class Connection {
    private final InputStream input;
    private final OutputStream output;

    public Connection(InputStream input, OutputStream output) {
        this.input = input;
        this.output = output;
    }

    public Connection channel() {
        return this;
    }

    public OutputStream openSink() {
        return output;
    }

    public InputStream openOutput() {
        return input;
    }
}
