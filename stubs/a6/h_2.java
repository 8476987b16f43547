// Stand-in for Flutter's EventChannel sink (shrunk name a6.h_2), made by an EventChannel's stream
// handler wrapper (ComponentHolder kind 2) for one stream: it sends events on the channel, encoded
// with its method codec, only while it is the wrapper's active sink.
package a6;

import app.dispatch.ComponentHolder;

import io.flutter.plugin.common.BinaryMessenger;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public class h_2 {
    public final ComponentHolder wrapper;

    public h_2(ComponentHolder wrapper) {
        this.wrapper = wrapper;
    }

    public void success(Object event) {
        send(((s_2) channel().slot).a(event));
    }

    public void error(String code, String message, Object details) {
        send(((s_2) channel().slot).c(code, message, details));
    }

    private ComponentHolder channel() {
        return (ComponentHolder) wrapper.slot;
    }

    private void send(ByteBuffer message) {
        if (((AtomicReference) wrapper.holder).get() == this) {
            ((BinaryMessenger) channel().source).send((String) channel().holder, message, null);
        }
    }
}
