// Stand-in for okhttp's Exchange.ResponseBodySource (plain name exchange.ExchangeOutput): reads come
// from the raw source of the exchange's socket; contentLength -1 = unknown.
package exchange;

public class ExchangeOutput extends okio.ForwardingSource {
    public final calls.Exchange exchange;
    public final long contentLength;
    public final boolean upgraded;

    public ExchangeOutput(calls.Exchange exchange, okio.Source delegate, long contentLength, boolean upgraded) {
        super(delegate);
        this.exchange = exchange;
        this.contentLength = contentLength;
        this.upgraded = upgraded;
    }
}
