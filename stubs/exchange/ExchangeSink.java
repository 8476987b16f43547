// Stand-in for okhttp's Exchange.RequestBodySink (plain name exchange.ExchangeSink): writes go to
// the raw sink of the exchange's socket.
package exchange;

public class ExchangeSink extends okio.ForwardingSink {
    public final calls.Exchange exchange;

    public ExchangeSink(calls.Exchange exchange, okio.Sink delegate) {
        super(delegate);
        this.exchange = exchange;
    }
}
