// Stand-in for Flutter's MessageCodec (a6.m_2): a = encodeMessage.
package a6;

import io.flutter.plugin.common.MessageCodec;

import java.nio.ByteBuffer;

public interface m_2 extends MessageCodec<Object> {
    default ByteBuffer a(Object message) {
        return encodeMessage(message);
    }
}
