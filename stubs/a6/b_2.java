// Stand-in for a shrunk kind-switch class of Flutter's messaging (a6.b_2). Kind 0: the binary
// reply of a BasicMessageChannel's send (ComponentHolder kind 1): it decodes the reply with the
// channel's codec for the caller's BasicMessageChannel.Reply.
package a6;

import app.dispatch.ComponentHolder;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

import java.nio.ByteBuffer;

public class b_2 implements BinaryMessenger.BinaryReply {
    public final int kind;
    public final ComponentHolder channel;
    public final BasicMessageChannel.Reply callback;

    public b_2(int kind, ComponentHolder channel, BasicMessageChannel.Reply callback) {
        this.kind = kind;
        this.channel = channel;
        this.callback = callback;
    }

    @Override
    public void reply(ByteBuffer reply) {
        callback.reply(((MessageCodec<Object>) channel.slot).decodeMessage(reply));
    }
}
