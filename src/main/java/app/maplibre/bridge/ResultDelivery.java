package app.maplibre.bridge;


/**
 * A ReplyForwarder under the name some call sites use.
 */
public final class ResultDelivery extends ReplyForwarder {
    public ResultDelivery(a6.d_2 reply, int kind) {
        super(reply, kind);
    }
}
