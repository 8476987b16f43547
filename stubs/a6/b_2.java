// Stand-in for a shrunk kind-switch class of Flutter's messaging (a6.b_2). Kind 0: the binary
// reply of a BasicMessageChannel's send (ComponentHolder kind 1): it decodes the reply with the
// channel's codec for the caller's a6.d_2.
package a6;

import app.dispatch.ComponentHolder;

import java.nio.ByteBuffer;

public class b_2 implements r5.e_2 {
    public final int kind;
    public final ComponentHolder channel;
    public final d_2 callback;

    public b_2(int kind, ComponentHolder channel, d_2 callback) {
        this.kind = kind;
        this.channel = channel;
        this.callback = callback;
    }

    @Override
    public void a(ByteBuffer reply) {
        callback.reply(((m_2) channel.slot).decodeMessage(reply));
    }
}
