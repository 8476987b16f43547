package app.maplibre.bridge;


/**
 * A ReplyForwarder under the name some call sites use.
 */
public final class ReplyWrapper extends ReplyForwarder {
    public ReplyWrapper(a6.d_2 reply, int kind) {
        super(reply, kind);
    }
}
