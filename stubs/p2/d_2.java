// Stand-in for a shrunk Flutter kind-switch class (p2.d_2). Built on a messenger it is the
// KeyboardChannel ("flutter/keyboard"); g = its handler, the KeyboardManager (ComponentHolder kind
// 19). Kind 27: the AccessibilityChannel's message handler; Flutter hands {type, data} messages to a
// handler that is never set here, so each gets a null reply.
package p2;

import app.dispatch.ComponentHolder;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;

public class d_2 implements BasicMessageChannel.MessageHandler {
    public final int kind;
    public ComponentHolder g;

    public d_2(BinaryMessenger messenger) {
        this(0, messenger);
    }

    public d_2(int kind, Object owner) {
        this.kind = kind;
    }

    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply reply) {
        reply.reply(null);
    }
}
