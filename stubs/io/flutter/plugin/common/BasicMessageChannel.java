// Stand-in for Flutter's BasicMessageChannel, for its nested types (the channel itself is
// ComponentHolder kind 1). A MessageHandler gets each decoded message of a channel and answers it,
// once, through its Reply, which takes one decoded reply.
package io.flutter.plugin.common;

public final class BasicMessageChannel {
    public interface MessageHandler {
        void onMessage(Object message, Reply reply);
    }

    public interface Reply {
        void reply(Object reply);
    }
}
