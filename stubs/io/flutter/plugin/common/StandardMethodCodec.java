// Stand-in for Flutter's StandardMethodCodec, on the StandardMessageCodec stand-in: a call is the
// list [method, arguments], a success envelope [result] and an error envelope [code, message,
// details], as the pigeon replies are.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class StandardMethodCodec implements MethodCodec {
    public static final StandardMethodCodec INSTANCE = new StandardMethodCodec();

    private final StandardMessageCodec codec = StandardMessageCodec.INSTANCE;

    public ByteBuffer encodeMethodCall(MethodCall call) {
        return codec.encodeMessage(Arrays.asList(call.method, call.arguments));
    }

    @Override
    public MethodCall decodeMethodCall(ByteBuffer methodCall) {
        Object decoded = codec.decodeMessage(methodCall);
        if (decoded instanceof List && ((List) decoded).size() == 2 && ((List) decoded).get(0) instanceof String) {
            return new MethodCall((String) ((List) decoded).get(0), ((List) decoded).get(1));
        }
        throw new IllegalArgumentException("Method call corrupted");
    }

    @Override
    public ByteBuffer encodeSuccessEnvelope(Object result) {
        return codec.encodeMessage(Collections.singletonList(result));
    }

    @Override
    public ByteBuffer encodeErrorEnvelope(String code, String message, Object details) {
        return codec.encodeMessage(Arrays.asList(code, message, details));
    }
}
