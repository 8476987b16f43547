// Stand-in for okhttp 5's ExchangeCodec (plain name codecs.Connection; okhttp 4's ExchangeCodec on
// the class path has no getSocket): getSocket() = its socket, whose getSink/getSource give the raw
// output and input streams.
package codecs;

import java.io.InputStream;
import java.io.OutputStream;

import okio.Okio;
import okio.Sink;
import okio.Socket;
import okio.Source;

public class Connection implements Socket {
    private final InputStream input;
    private final OutputStream output;

    public Connection(InputStream input, OutputStream output) {
        this.input = input;
        this.output = output;
    }

    public Socket getSocket() {
        return this;
    }

    @Override
    public Sink getSink() {
        return Okio.sink(output);
    }

    @Override
    public Source getSource() {
        return Okio.source(input);
    }
}
