// Stand-in for a shrunk kind-switch class of Flutter's messaging (a6.a_2). Kind 1: the binary
// handler that a BasicMessageChannel (ComponentHolder kind 1) sets for its message handler: it
// decodes each message with the channel's codec and encodes the handler's reply. Kind 21: a node of
// a linked list (g = value, h = next). CameraUtils also passes one, only handing it on, to CameraX's
// use-case adapter.
package a6;

import android.util.Log;

import app.dispatch.ComponentHolder;

import java.nio.ByteBuffer;

public class a_2 implements e_2 {
    public final int kind;
    public final ComponentHolder channel;
    public final c_2 handler;
    public Object g;
    public Object h;

    public a_2(int kind) {
        this(kind, null, null);
    }

    public a_2(int kind, ComponentHolder channel, c_2 handler) {
        this.kind = kind;
        this.channel = channel;
        this.handler = handler;
    }

    /** A handler that throws is logged and the message gets a null reply, as in Flutter. */
    @Override
    public void v(ByteBuffer message, r5.e_2 reply) {
        m_2 codec = (m_2) channel.slot;
        try {
            handler.onMessage(codec.decodeMessage(message), value -> reply.a(codec.a(value)));
        } catch (RuntimeException e) {
            Log.e("BasicMessageChannel#" + channel.holder, "Failed to handle message", e);
            reply.a(null);
        }
    }
}
