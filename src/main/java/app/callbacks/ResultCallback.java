package app.callbacks;

import app.maplibre.bridge.ReplyForwarder;


/**
 * A ReplyForwarder under the name some map API call sites use.
 */
public final class ResultCallback extends ReplyForwarder {
    public ResultCallback(a6.d_2 reply, int kind) {
        super(reply, kind);
    }
}
