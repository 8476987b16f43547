// Stand-in for two shrunk classes under one name (h2.a_2). (ComponentHolder, KeyEvent): Flutter's
// KeyboardManager.PerEventCallbackBuilder, counting the responders' answers for one event; when all
// said unhandled the keyboard manager redispatches it. Static a(): Play Services'
// TaskApiCall.Builder (a = the features, e = the method key; a() builds the Call).
package h2;

import android.view.KeyEvent;

import app.dispatch.ComponentHolder;

import io.flutter.embedding.android.KeyboardManager;

public class a_2 {
    public final ComponentHolder holder;
    public final KeyEvent event;
    private int unreplied;
    private boolean handled;

    public a_2(ComponentHolder holder, KeyEvent event) {
        this.holder = holder;
        this.event = event;
        unreplied = ((KeyboardManager.Responder[]) holder.source).length;
    }

    public void a(boolean handled) {
        this.handled |= handled;
        if (--unreplied == 0 && !this.handled) {
            holder.redispatchKeyEvent(event);
        }
    }

    public static Builder a() {
        return new Builder();
    }

    public static class Builder {
        public Object a;
        public int e;

        public Call a() {
            return new Call(a, e);
        }
    }

    public static class Call {
        public final Object features;
        public final int methodKey;

        Call(Object features, int methodKey) {
            this.features = features;
            this.methodKey = methodKey;
        }
    }
}
