package app.maplibre.bridge;

import app.messaging.Reply;

import java.util.ArrayList;

/**
 * The reply of the coalesced call (kind 0): it answers every caller waiting in the host's
 * pendingCalls with the same outcome and empties the list, so that the next call starts anew.
 */
public final class HandlerBinding implements Reply {
    public final int kind;
    public final MapHostApiImpl host;

    public HandlerBinding(int kind, MapHostApiImpl host) {
        this.kind = kind;
        this.host = host;
    }

    @Override // app.messaging.Reply
    public void success(Object value) {
        for (Reply call : takePendingCalls()) {
            call.success(value);
        }
    }

    @Override // app.messaging.Reply
    public void error(String code, String message, Object details) {
        for (Reply call : takePendingCalls()) {
            call.error(code, message, details);
        }
    }

    @Override // app.messaging.Reply
    public void notImplemented() {
        for (Reply call : takePendingCalls()) {
            call.notImplemented();
        }
    }

    private ArrayList<Reply> takePendingCalls() {
        ArrayList<Reply> calls = new ArrayList<>(this.host.pendingCalls);
        this.host.pendingCalls.clear();
        return calls;
    }
}
