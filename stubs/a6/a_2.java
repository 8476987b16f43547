// Stand-in for a shrunk kind-switch class of Flutter's messaging (a6.a_2). Kind 1: the binary
// handler that a BasicMessageChannel (ComponentHolder kind 1) sets for its message handler: it
// decodes each message with the channel's codec and encodes the handler's reply. Kind 21: a node of
// a linked list (g = value, h = next). CameraUtils also passes one, only handing it on, to CameraX's
// use-case adapter.
package a6;

import android.util.Log;

import app.dispatch.ComponentHolder;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

import java.nio.ByteBuffer;

public class a_2 implements BinaryMessenger.BinaryMessageHandler {
    public final int kind;
    public final ComponentHolder channel;
    public final BasicMessageChannel.MessageHandler handler;
    public Object g;
    public Object h;

    public a_2(int kind) {
        this(kind, null, null);
    }

    public a_2(int kind, ComponentHolder channel, BasicMessageChannel.MessageHandler handler) {
        this.kind = kind;
        this.channel = channel;
        this.handler = handler;
    }

    /** A handler that throws is logged and the message gets a null reply, as in Flutter. */
    @Override
    public void onMessage(ByteBuffer message, BinaryMessenger.BinaryReply reply) {
        MessageCodec<Object> codec = (MessageCodec<Object>) channel.slot;
        try {
            handler.onMessage(codec.decodeMessage(message), value -> reply.reply(codec.encodeMessage(value)));
        } catch (RuntimeException e) {
            Log.e("BasicMessageChannel#" + channel.holder, "Failed to handle message", e);
            reply.reply(null);
        }
    }
}
