package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for Flutter's DartExecutor as the engine's BinaryMessenger. There is no Dart side: a
 * message goes straight, on the caller's thread, to the handler registered for its channel, so the
 * host's channels and the ones a test or example registers (Dart's part) talk both ways. A message
 * on a channel with no handler gets a null reply.
 */
public final class DartExecutor implements BinaryMessenger {
    private final Map<String, BinaryMessageHandler> handlers = new ConcurrentHashMap<>();

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        BinaryMessageHandler handler = handlers.get(channel);
        if (handler == null) {
            if (callback != null) {
                callback.reply(null);
            }
            return;
        }
        AtomicBoolean replied = new AtomicBoolean();
        handler.onMessage(message, reply -> {
            if (replied.getAndSet(true)) {
                throw new IllegalStateException("Reply already submitted on " + channel);
            }
            if (callback != null) {
                callback.reply(reply);
            }
        });
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }
}
