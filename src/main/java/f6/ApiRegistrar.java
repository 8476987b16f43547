package f6;

import android.content.Context;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * What the camera plugin's host APIs share: the messenger and context, and the instances that Dart
 * and the host both know by an identifier. getCodec() is the codec of their channels: an instance travels
 * as type 128 and its identifier.
 */
public class ApiRegistrar {
    public final BinaryMessenger messenger;
    public final Context context;
    private final Map<Long, Object> instances = new HashMap<>();
    private final Map<Object, Long> identifiers = new IdentityHashMap<>();
    private final MessageCodec<Object> codec = new CameraXLibraryPigeonCodec(0) {
        @Override
        protected void writeValue(ByteArrayOutputStream stream, Object value) {
            Long identifier = value == null ? null : identifiers.get(value);
            if (identifier == null) {
                super.writeValue(stream, value);
                return;
            }
            stream.write(128);
            super.writeValue(stream, identifier);
        }

        @Override
        protected Object readValueOfType(byte type, ByteBuffer buffer) {
            return type == (byte) 128 ? instances.get(((Number) readValue(buffer)).longValue()) : super.readValueOfType(type, buffer);
        }
    };

    public ApiRegistrar(BinaryMessenger messenger, Context context) {
        this.messenger = messenger;
        this.context = context;
    }

    public MessageCodec<Object> getCodec() {
        return codec;
    }

    /** Keeps instance under identifier; an identifier in use is refused. */
    public synchronized void add(Object instance, long identifier) {
        if (instances.containsKey(identifier)) {
            throw new IllegalArgumentException("Identifier has already been added: " + identifier);
        }
        instances.put(identifier, instance);
        identifiers.put(instance, identifier);
    }
}
