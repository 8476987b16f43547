/*
 * Binds the Dart side's preference calls to a SharedPreferencesAsyncApi. setUp opens one message
 * channel per method with the custom codec, unpacks each message list into typed arguments, and
 * runs the suspend method with a Continuation that turns its outcome into the reply list. A call
 * that returns at once is replied to at once; one that suspends is replied to when the
 * implementation resumes the continuation.
 */
package io.flutter.plugins.sharedpreferences;

import android.util.Log;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BiFunction;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The preferences host API that Dart calls. Each method is a suspend function: it takes a trailing
 * Continuation and returns its value, or COROUTINE_SUSPENDED and resumes the continuation later.
 */
public interface SharedPreferencesAsyncApi {
    Object setBool(String key, boolean value, SharedPreferencesPigeonOptions options, Continuation continuation);

    Object setString(String key, String value, SharedPreferencesPigeonOptions options, Continuation continuation);

    Object setInt(String key, long value, SharedPreferencesPigeonOptions options, Continuation continuation);

    Object setDouble(String key, double value, SharedPreferencesPigeonOptions options, Continuation continuation);

    Object setEncodedStringList(String key, String value, SharedPreferencesPigeonOptions options, Continuation continuation);

    Object setDeprecatedStringList(String key, List value, SharedPreferencesPigeonOptions options, Continuation continuation);

    Object getString(String key, SharedPreferencesPigeonOptions options, Continuation continuation);

    Object getBool(String key, SharedPreferencesPigeonOptions options, Continuation continuation);

    Object getDouble(String key, SharedPreferencesPigeonOptions options, Continuation continuation);

    Object getInt(String key, SharedPreferencesPigeonOptions options, Continuation continuation);

    Object getPlatformEncodedStringList(String key, SharedPreferencesPigeonOptions options, Continuation continuation);

    Object getStringList(String key, SharedPreferencesPigeonOptions options, Continuation continuation);

    Object clear(List allowList, SharedPreferencesPigeonOptions options, Continuation continuation);

    Object getAll(List allowList, SharedPreferencesPigeonOptions options, Continuation continuation);

    Object getKeys(List allowList, SharedPreferencesPigeonOptions options, Continuation continuation);

    /**
     * Each channel name is this prefix followed by the method name, e.g. the prefix plus getInt.
     */
    String CHANNEL_PREFIX = "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesAsyncApi.";

    /** The codec of the channels: the standard values plus the options (type 129, its fields). */
    StandardMessageCodec CODEC = new StandardMessageCodec() {
        @Override
        protected void writeValue(ByteArrayOutputStream stream, Object value) {
            if (value instanceof SharedPreferencesPigeonOptions) {
                // The tag byte 129 comes first, then the options as an ordinary list, which
                // readValueOfType rebuilds.
                stream.write(129);
                super.writeValue(stream, ((SharedPreferencesPigeonOptions) value).toList());
            } else {
                super.writeValue(stream, value);
            }
        }

        @Override
        protected Object readValueOfType(byte type, ByteBuffer buffer) {
            // type is a signed byte, so 129 arrives as -127; masking with 0xFF turns it back into
            // 129 before the comparison.
            return (type & 0xFF) == 129 ? SharedPreferencesPigeonOptions.fromList((List<Object>) readValue(buffer))
                    : super.readValueOfType(type, buffer);
        }
    };

    /**
     * Registers one channel per method, named CHANNEL_PREFIX + method, or clears them when api is
     * null. A message is the list of the call's arguments, options last; the reply is [value], or
     * [code, message, details] when the call fails.
     */
    static void setUp(BinaryMessenger messenger, SharedPreferencesAsyncApi api) {
        // Each lambda casts the list items to the parameter types and passes the continuation c
        // through unchanged.
        handle(messenger, api, "setBool", (a, c) -> api.setBool((String) a.get(0), (Boolean) a.get(1), (SharedPreferencesPigeonOptions) a.get(2), c));
        handle(messenger, api, "setString", (a, c) -> api.setString((String) a.get(0), (String) a.get(1), (SharedPreferencesPigeonOptions) a.get(2), c));
        // The standard codec sends an int that fits in 32 bits as Integer and a larger one as
        // Long, so Number.longValue accepts both, e.g. 5 arrives as Integer 5.
        handle(messenger, api, "setInt", (a, c) -> api.setInt((String) a.get(0), ((Number) a.get(1)).longValue(), (SharedPreferencesPigeonOptions) a.get(2), c));
        handle(messenger, api, "setDouble", (a, c) -> api.setDouble((String) a.get(0), (Double) a.get(1), (SharedPreferencesPigeonOptions) a.get(2), c));
        handle(messenger, api, "setEncodedStringList", (a, c) -> api.setEncodedStringList((String) a.get(0), (String) a.get(1), (SharedPreferencesPigeonOptions) a.get(2), c));
        handle(messenger, api, "setDeprecatedStringList", (a, c) -> api.setDeprecatedStringList((String) a.get(0), (List) a.get(1), (SharedPreferencesPigeonOptions) a.get(2), c));
        // Getters carry only two arguments, so their options sit at index 1 rather than 2.
        handle(messenger, api, "getString", (a, c) -> api.getString((String) a.get(0), (SharedPreferencesPigeonOptions) a.get(1), c));
        handle(messenger, api, "getBool", (a, c) -> api.getBool((String) a.get(0), (SharedPreferencesPigeonOptions) a.get(1), c));
        handle(messenger, api, "getDouble", (a, c) -> api.getDouble((String) a.get(0), (SharedPreferencesPigeonOptions) a.get(1), c));
        handle(messenger, api, "getInt", (a, c) -> api.getInt((String) a.get(0), (SharedPreferencesPigeonOptions) a.get(1), c));
        handle(messenger, api, "getPlatformEncodedStringList", (a, c) -> api.getPlatformEncodedStringList((String) a.get(0), (SharedPreferencesPigeonOptions) a.get(1), c));
        handle(messenger, api, "getStringList", (a, c) -> api.getStringList((String) a.get(0), (SharedPreferencesPigeonOptions) a.get(1), c));
        // The allow-list methods take the list first and the options second.
        handle(messenger, api, "clear", (a, c) -> api.clear((List) a.get(0), (SharedPreferencesPigeonOptions) a.get(1), c));
        handle(messenger, api, "getAll", (a, c) -> api.getAll((List) a.get(0), (SharedPreferencesPigeonOptions) a.get(1), c));
        handle(messenger, api, "getKeys", (a, c) -> api.getKeys((List) a.get(0), (SharedPreferencesPigeonOptions) a.get(1), c));
    }

    private static void handle(BinaryMessenger messenger, SharedPreferencesAsyncApi api, String method, BiFunction<List<Object>, Continuation, Object> call) {
        // Each channel is built from the messenger, the full channel name and CODEC, so options in
        // messages decode to SharedPreferencesPigeonOptions.
        app.dispatch.ComponentHolder channel = new app.dispatch.ComponentHolder(messenger, CHANNEL_PREFIX + method, CODEC, 1);
        // A null api sets a null handler, which clears the channel.
        channel.setMessageHandler(api == null ? null : (message, reply) -> {
            // done carries the outcome to reply; it runs in an empty coroutine context, so no
            // dispatcher is involved.
            Continuation<Object> done = new Continuation<Object>() {
                @Override
                public CoroutineContext getContext() {
                    return EmptyCoroutineContext.INSTANCE;
                }

                @Override
                public void resumeWith(Object result) {
                    if (result instanceof Result.Failure) {
                        reply.reply(error(((Result.Failure) result).exception));
                    } else {
                        // Unit, which setters answer, becomes null, so a setter replies [null] and
                        // a getter replies [value].
                        reply.reply(Collections.singletonList(result == kotlin.Unit.INSTANCE ? null : result));
                    }
                }
            };
            try {
                Object result = call.apply((List<Object>) message, done);
                // A suspended call leaves the reply to whoever resumes done later; any other
                // result is passed to done right away.
                if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    done.resumeWith(result);
                }
            } catch (RuntimeException e) {
                reply.reply(error(e));
            }
        });
    }

    /**
     * Logs the failure, then builds the error triple from the exception's simple class name and
     * message, e.g. IllegalStateException("bad") gives ["IllegalStateException", "bad", null].
     */
    private static List<Object> error(Throwable e) {
        Log.e("SharedPreferencesAsyncApi", "Call failed", e);
        return Arrays.asList(e.getClass().getSimpleName(), e.getMessage(), null);
    }
}
