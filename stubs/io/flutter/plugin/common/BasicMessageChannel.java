// Stand-in for Flutter's BasicMessageChannel, for its nested types (the channel itself is
// ComponentHolder kind 1). A MessageHandler gets each decoded message of a channel and answers it,
// once, through its Reply, which takes one decoded reply. The IncomingReplyHandler of a send
// decodes the binary reply with the channel's codec for the caller's Reply.
package io.flutter.plugin.common;

import app.dispatch.ComponentHolder;

import java.nio.ByteBuffer;

public final class BasicMessageChannel {
    public interface MessageHandler {
        void onMessage(Object message, Reply reply);
    }

    public interface Reply {
        void reply(Object reply);
    }

    public static final class IncomingReplyHandler implements BinaryMessenger.BinaryReply {
        public final ComponentHolder channel;
        public final Reply callback;

        public IncomingReplyHandler(ComponentHolder channel, Reply callback) {
            this.channel = channel;
            this.callback = callback;
        }

        @Override
        public void reply(ByteBuffer reply) {
            callback.reply(((MessageCodec<Object>) channel.slot).decodeMessage(reply));
        }
    }
}
