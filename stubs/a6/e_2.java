// Stand-in for Flutter's BinaryMessageHandler (shrunk name a6.e_2): v gets one encoded message and
// the reply that answers it.
package a6;

import io.flutter.plugin.common.BinaryMessenger;

import java.nio.ByteBuffer;

public interface e_2 extends BinaryMessenger.BinaryMessageHandler {
    void v(ByteBuffer message, r5.e_2 reply);

    @Override
    default void onMessage(ByteBuffer message, BinaryMessenger.BinaryReply reply) {
        v(message, reply instanceof r5.e_2 ? (r5.e_2) reply : reply::reply);
    }
}
