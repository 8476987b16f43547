package io.flutter.plugin.common;

import java.nio.ByteBuffer;

/**
 * Stand-in for Flutter's BinaryMessenger: sends encoded messages on named channels and takes the
 * handler of a channel.
 */
public interface BinaryMessenger {

    /** Sends a message and drops any reply. */
    default void send(String channel, ByteBuffer message) {
        send(channel, message, null);
    }

    /** Sends a message; the callback, when given, gets the reply (null if nobody handles it). */
    void send(String channel, ByteBuffer message, BinaryReply callback);

    /** Sets the handler of a channel; null removes it. */
    void setMessageHandler(String channel, BinaryMessageHandler handler);

    /** Receives the encoded reply to one message. */
    interface BinaryReply {
        void reply(ByteBuffer reply);
    }

    /** Handles the messages of one channel; it answers each through its reply, once. */
    interface BinaryMessageHandler {
        void onMessage(ByteBuffer message, BinaryReply reply);
    }
}
