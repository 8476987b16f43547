// Stand-in for Flutter's StandardMethodCodec under its shrunk name (a6.y_2), on the
// StandardMessageCodec stand-in: a call is the list [method, arguments], a success envelope
// [result] and an error envelope [code, message, details], as the pigeon replies are.
package a6;

import io.flutter.plugin.common.StandardMessageCodec;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class y_2 implements s_2 {
    public static final y_2 a = new y_2();

    private final StandardMessageCodec codec = StandardMessageCodec.INSTANCE;

    public ByteBuffer encodeMethodCall(channel.MethodCall call) {
        return codec.encodeMessage(Arrays.asList(call.method, call.arguments));
    }

    @Override
    public channel.MethodCall e(ByteBuffer methodCall) {
        Object decoded = codec.decodeMessage(methodCall);
        if (decoded instanceof List && ((List) decoded).size() == 2 && ((List) decoded).get(0) instanceof String) {
            return new channel.MethodCall((String) ((List) decoded).get(0), ((List) decoded).get(1));
        }
        throw new IllegalArgumentException("Method call corrupted");
    }

    @Override
    public ByteBuffer a(Object result) {
        return codec.encodeMessage(Collections.singletonList(result));
    }

    @Override
    public ByteBuffer c(String code, String message, Object details) {
        return codec.encodeMessage(Arrays.asList(code, message, details));
    }
}
