package app.callbacks;

import app.maplibre.bridge.ReplyForwarder;

import io.flutter.plugin.common.BasicMessageChannel;


/**
 * A ReplyForwarder under the name some map API call sites use.
 */
public final class ResultCallback extends ReplyForwarder {
    public ResultCallback(BasicMessageChannel.Reply reply, int kind) {
        super(reply, kind);
    }
}
