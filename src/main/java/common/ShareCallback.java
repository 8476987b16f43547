package common;

import app.capture.PluginHandler;
import app.capture.ShareState;
import io.flutter.plugin.common.MethodChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 14: the end of a share. The share's reply is answered once, and only while it is still the
 * reply the handler's ShareState keeps (a later share answers it as unavailable): with the chosen
 * component, or "Share failed" when the share threw. The state then waits for no reply again.
 */
public final class ShareCallback implements Function1 {
    public final int kind;
    public final PluginHandler handler;
    public final MethodChannel.Result result;

    public ShareCallback(int kind, PluginHandler handler, MethodChannel.Result result) {
        this.kind = kind;
        this.handler = handler;
        this.result = result;
    }

    @Override
    public Object invoke(Object end) {
        ShareState state = (ShareState) handler.second;
        if (state.callback == result && state.calledBack.compareAndSet(false, true)) {
            state.callback = null;
            if (end instanceof Throwable) {
                result.error("Share failed", ((Throwable) end).getMessage(), null);
            } else {
                result.success(end);
            }
        }
        return Unit.INSTANCE;
    }
}
