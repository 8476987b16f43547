package app.maplibre.bridge;

import io.flutter.plugin.common.BasicMessageChannel;


/**
 * A ReplyForwarder under the name some call sites use.
 */
public final class ReplyHandler extends ReplyForwarder {
    public ReplyHandler(BasicMessageChannel.Reply reply, int kind) {
        super(reply, kind);
    }
}
