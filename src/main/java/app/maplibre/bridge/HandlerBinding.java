package app.maplibre.bridge;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;

/**
 * The reply of the coalesced call (kind 0): it answers every caller waiting in the host's
 * pendingCalls with the same outcome and empties the list, so that the next call starts anew.
 */
public final class HandlerBinding implements MethodChannel.Result {
    public final int kind;
    public final MapHostApiImpl host;

    public HandlerBinding(int kind, MapHostApiImpl host) {
        this.kind = kind;
        this.host = host;
    }

    @Override // MethodChannel.Result
    public void success(Object value) {
        for (MethodChannel.Result call : takePendingCalls()) {
            call.success(value);
        }
    }

    @Override // MethodChannel.Result
    public void error(String code, String message, Object details) {
        for (MethodChannel.Result call : takePendingCalls()) {
            call.error(code, message, details);
        }
    }

    @Override // MethodChannel.Result
    public void notImplemented() {
        for (MethodChannel.Result call : takePendingCalls()) {
            call.notImplemented();
        }
    }

    private ArrayList<MethodChannel.Result> takePendingCalls() {
        ArrayList<MethodChannel.Result> calls = new ArrayList<>(this.host.pendingCalls);
        this.host.pendingCalls.clear();
        return calls;
    }
}
