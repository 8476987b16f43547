// Stand-in for okhttp's Exchange.ResponseBodySource (plain name exchange.ExchangeOutput): reads come
// from the raw stream of the exchange's connection; contentLength -1 = unknown.
package exchange;

public class ExchangeOutput extends java.io.FilterInputStream implements bytestreams.Output {
    public final calls.Exchange exchange;
    public final long contentLength;
    public final boolean upgraded;

    public ExchangeOutput(calls.Exchange exchange, Object delegate, long contentLength, boolean upgraded) {
        super((java.io.InputStream) delegate);
        this.exchange = exchange;
        this.contentLength = contentLength;
        this.upgraded = upgraded;
    }
}
