package app.maplibre.bridge;

import io.flutter.plugin.common.BasicMessageChannel;


/**
 * A ReplyForwarder under the name some call sites use.
 */
public final class ReplyWrapper extends ReplyForwarder {
    public ReplyWrapper(BasicMessageChannel.Reply reply, int kind) {
        super(reply, kind);
    }
}
