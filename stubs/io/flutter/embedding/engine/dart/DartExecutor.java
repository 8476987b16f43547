package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for Flutter's DartExecutor as the engine's BinaryMessenger. There is no Dart: a test or
 * example plays Dart's part. What the host sends (send) goes, on the caller's thread, to the
 * handler that Dart's part set for the channel (setDartMessageHandler); what Dart's part sends
 * (handleMessageFromDart) goes to the host's handler of the channel (setMessageHandler). A message
 * on a channel with no handler on the other side gets a null reply.
 */
public final class DartExecutor implements BinaryMessenger {
    private final Map<String, BinaryMessageHandler> handlers = new ConcurrentHashMap<>();
    private final Map<String, BinaryMessageHandler> dartHandlers = new ConcurrentHashMap<>();

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        deliver(dartHandlers, channel, message, callback);
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        register(handlers, channel, handler);
    }

    /** Dart's part sends a message to the host. */
    public void handleMessageFromDart(String channel, ByteBuffer message, BinaryReply callback) {
        deliver(handlers, channel, message, callback);
    }

    /** Dart's part listens on a channel; null stops it. */
    public void setDartMessageHandler(String channel, BinaryMessageHandler handler) {
        register(dartHandlers, channel, handler);
    }

    private static void register(Map<String, BinaryMessageHandler> side, String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            side.remove(channel);
        } else {
            side.put(channel, handler);
        }
    }

    private static void deliver(Map<String, BinaryMessageHandler> side, String channel, ByteBuffer message, BinaryReply callback) {
        BinaryMessageHandler handler = side.get(channel);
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
}
