// Stand-in for Flutter's MethodCodec (shrunk name a6.s_2): e = decodeMethodCall, a =
// encodeSuccessEnvelope, c = encodeErrorEnvelope.
package a6;

import java.nio.ByteBuffer;

public interface s_2 {
    channel.MethodCall e(ByteBuffer methodCall);

    ByteBuffer a(Object result);

    ByteBuffer c(String code, String message, Object details);
}
