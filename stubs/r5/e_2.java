// Stand-in for Flutter's BinaryReply (shrunk name r5.e_2): a takes the encoded reply.
package r5;

import io.flutter.plugin.common.BinaryMessenger;

import java.nio.ByteBuffer;

public interface e_2 extends BinaryMessenger.BinaryReply {
    void a(ByteBuffer reply);

    @Override
    default void reply(ByteBuffer reply) {
        a(reply);
    }
}
