// Stand-in for two shrunk lambdas of Flutter's key channel under one name (kind switch). Kind 28 is
// the reply of a "flutter/keyevent" message: it reads "handled" (false for no or a bad reply) and
// passes it to its kind 19, which answers the responder's KeyEventCallback.
package keycallbacks;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.Map;

import keyhandling.KeyEventCallback;

public class KeyCallback implements BasicMessageChannel.Reply {
    public final int kind;
    public final Object target;

    public KeyCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void reply(Object reply) {
        if (kind == 19) {
            ((KeyEventCallback) target).onKeyEventHandled((Boolean) reply);
            return;
        }
        boolean handled = reply instanceof Map && Boolean.TRUE.equals(((Map<?, ?>) reply).get("handled"));
        ((KeyCallback) target).reply(handled);
    }
}
