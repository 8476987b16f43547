package app.maplibre.bridge;


/**
 * A ReplyForwarder under the name some call sites use.
 */
public final class ReplyHandler extends ReplyForwarder {
    public ReplyHandler(a6.d_2 reply, int kind) {
        super(reply, kind);
    }
}
