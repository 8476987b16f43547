package app.maplibre.bridge;

import io.flutter.plugin.common.BasicMessageChannel;


/**
 * A ReplyForwarder under the name some call sites use.
 */
public final class ResultForwarder extends ReplyForwarder {
    public ResultForwarder(BasicMessageChannel.Reply reply, int kind) {
        super(reply, kind);
    }
}
