package app.maplibre.bridge;


/**
 * A ReplyForwarder under the name some call sites use.
 */
public final class ResultForwarder extends ReplyForwarder {
    public ResultForwarder(a6.d_2 reply, int kind) {
        super(reply, kind);
    }
}
