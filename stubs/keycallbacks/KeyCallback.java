// Stand-in for two shrunk lambdas of Flutter's key channel under one name (kind switch). Kind 28 is
// the reply of a "flutter/keyevent" message: it reads "handled" (false for no or a bad reply) and
// passes it to its kind 19, which answers the responder's OnKeyEventHandledCallback.
package keycallbacks;

import io.flutter.embedding.android.KeyboardManager;
import io.flutter.plugin.common.BasicMessageChannel;

import java.util.Map;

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
            ((KeyboardManager.Responder.OnKeyEventHandledCallback) target).onKeyEventHandled((Boolean) reply);
            return;
        }
        boolean handled = reply instanceof Map && Boolean.TRUE.equals(((Map<?, ?>) reply).get("handled"));
        ((KeyCallback) target).reply(handled);
    }
}
