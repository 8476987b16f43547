package app.maplibre.bridge;

import io.flutter.plugin.common.BasicMessageChannel;


/**
 * A ReplyForwarder under the name some call sites use.
 */
public final class ReplyRelay extends ReplyForwarder {
    public ReplyRelay(BasicMessageChannel.Reply reply, int kind) {
        super(reply, kind);
    }
}
