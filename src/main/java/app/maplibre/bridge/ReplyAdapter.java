package app.maplibre.bridge;

import io.flutter.plugin.common.BasicMessageChannel;


/**
 * A ReplyForwarder under the name some call sites use.
 */
public final class ReplyAdapter extends ReplyForwarder {
    public ReplyAdapter(BasicMessageChannel.Reply reply, int kind) {
        super(reply, kind);
    }
}
