// Stand-in for Flutter's BinaryMessenger (a6.g_2): a = send, d = setMessageHandler.
package a6;

import io.flutter.plugin.common.BinaryMessenger;

import java.nio.ByteBuffer;

public interface g_2 extends BinaryMessenger {
    default void a(String channel, ByteBuffer message, BinaryReply callback) {
        send(channel, message, callback);
    }

    default void d(String channel, e_2 handler) {
        setMessageHandler(channel, handler);
    }
}
