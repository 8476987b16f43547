// Stand-in for Flutter's EventChannel, for its nested types (the channel itself is ComponentHolder
// kind 3, its stream handler wrapper kind 2).
package io.flutter.plugin.common;

import app.dispatch.ComponentHolder;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public final class EventChannel {
    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel();
    }

    /**
     * The sink made by the stream handler wrapper (ComponentHolder kind 2) for one stream: it sends
     * events on the channel, encoded with its method codec, only while it is the wrapper's active
     * sink. Flutter's EventSink is an interface; here it is this one implementation.
     */
    public static class EventSink {
        public final ComponentHolder wrapper;

        public EventSink(ComponentHolder wrapper) {
            this.wrapper = wrapper;
        }

        public void success(Object event) {
            send(((MethodCodec) channel().slot).encodeSuccessEnvelope(event));
        }

        public void error(String code, String message, Object details) {
            send(((MethodCodec) channel().slot).encodeErrorEnvelope(code, message, details));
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
}
