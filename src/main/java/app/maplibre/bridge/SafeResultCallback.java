/*
 * Adapts a channel result to a Function1 sink and forwards at most one outcome. The atomic replied
 * flag makes whichever of success, error or notImplemented arrives first win. Every later call,
 * even one from another thread, is ignored.
 */
package app.maplibre.bridge;

import kotlin.jvm.functions.Function1;
import io.flutter.plugin.common.MethodChannel;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Result;

public final class SafeResultCallback implements MethodChannel.Result {
    public final Function1 resultSink;
    public final Function1 converter;
    public final AtomicBoolean replied;

    public SafeResultCallback(Function1 resultSink, Function1 converter) {
        this.resultSink = resultSink;
        this.converter = converter;
        this.replied = new AtomicBoolean(false);
    }

    @Override // MethodChannel.Result
    public void notImplemented() {
        // Routed through error, so it takes up the single reply just as an error would.
        error("notImplemented", "Not implemented on Android.", null);
    }

    @Override // MethodChannel.Result
    public void error(String code, String message, Object details) {
        if (this.replied.compareAndSet(false, true)) {
            // Failures reach the sink wrapped in Result.Failure carrying a ChannelError, while
            // success values below are handed over already converted.
            this.resultSink.invoke(new Result.Failure(new ChannelError(code, message, details)));
        }
    }

    @Override // MethodChannel.Result
    public void success(Object value) {
        Function1 sink = this.resultSink;
        if (this.replied.compareAndSet(false, true)) {
            try {
                // If the converter throws, the sink gets a Failure with code "error" instead. The
                // flag is already set, so no later reply can follow.
                value = this.converter.invoke(value);
            } catch (RuntimeException e) {
                sink.invoke(new Result.Failure(new ChannelError("error", e.getMessage(), null)));
                return;
            }
            sink.invoke(value);
        }
    }

}
