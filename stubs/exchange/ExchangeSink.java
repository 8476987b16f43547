// Stand-in for okhttp's Exchange.RequestBodySink (plain name exchange.ExchangeSink): writes go to
// the raw stream of the exchange's connection.
package exchange;

public class ExchangeSink extends java.io.FilterOutputStream implements bytestreams.DataSink {
    public final calls.Exchange exchange;

    public ExchangeSink(calls.Exchange exchange, Object delegate) {
        super((java.io.OutputStream) delegate);
        this.exchange = exchange;
    }
}
