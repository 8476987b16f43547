/*
 * Tests the adapters between Flutter MethodChannel results and the bridge. SafeResultCallback
 * turns the first success, error or notImplemented into a Kotlin Result and passes it to a sink.
 * Successes go through a converter, and failures arrive as ChannelError. TrackedCallback forwards
 * to a delegate and removes its request from the static RequestRegistry.pending map on error.
 * SharedValueSetter writes SharedState.current.
 */
package app.maplibre.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Result;
import kotlin.jvm.functions.Function1;

import org.junit.Test;

import defaults.SharedState;
import state.StateValue;

public class RepliesTest {
    /**
     * Everything the sink has been handed, in order; each test reads it by index.
     */
    private final List<Object> delivered = new ArrayList<>();
    private final Function1<Object, Object> sink = value -> {
        delivered.add(value);
        return null;
    };

    /**
     * Checks that a delivered value is a Kotlin Result.Failure, using the value as the assertion
     * message, and unwraps the ChannelError inside.
     */
    private static ChannelError failure(Object result) {
        assertTrue(String.valueOf(result), result instanceof Result.Failure);
        return (ChannelError) ((Result.Failure) result).exception;
    }

    @Test
    public void safeResultCallbackLetsOnlyTheFirstReplyThrough() {
        // Only the first reply gets through, converted; the later success and error are dropped.
        SafeResultCallback callback = new SafeResultCallback(sink, value -> "converted " + value);
        callback.success(1);
        callback.success(2);
        callback.error("code", "message", null);
        assertEquals(List.of("converted 1"), delivered);

        delivered.clear();
        callback = new SafeResultCallback(sink, value -> value);
        // An error that comes first is delivered as a failure carrying code, message and details,
        // and the success after it is dropped.
        callback.error("code", "message", "details");
        callback.success(3);
        ChannelError error = failure(delivered.get(0));
        assertEquals(1, delivered.size());
        assertEquals("code", error.code);
        assertEquals("message", error.getMessage());
        assertEquals("details", error.details);
    }

    @Test
    public void safeResultCallbackTurnsFailuresIntoErrors() {
        // A converter that throws does not escape: the sink gets a ChannelError with code "error"
        // and the exception's message.
        new SafeResultCallback(sink, value -> {
            throw new IllegalStateException("bad value");
        }).success("x");
        ChannelError error = failure(delivered.get(0));
        assertEquals("error", error.code);
        assertEquals("bad value", error.getMessage());

        // notImplemented is reported as a failure with code "notImplemented".
        new SafeResultCallback(sink, value -> value).notImplemented();
        assertEquals("notImplemented", failure(delivered.get(1)).code);
    }

    @Test
    public void trackedCallbackForwardsAndRemovesItsRequestOnError() {
        List<String> outcomes = new ArrayList<>();
        MethodChannel.Result delegate = new MethodChannel.Result() {
            public void success(Object value) {
                outcomes.add("success " + value);
            }

            public void error(String code, String message, Object details) {
                outcomes.add("error " + code + " " + message + " " + details);
            }

            public void notImplemented() {
                outcomes.add("notImplemented");
            }
        };
        // The pending map is static and shared, so the test seeds id 7 itself.
        RequestRegistry.pending.put(7L, "request");
        TrackedCallback tracked = new TrackedCallback(delegate, 7L);
        tracked.success("ok");
        tracked.notImplemented();
        // Success and notImplemented leave the request pending; only error removes it, and all
        // three calls still reach the delegate.
        assertTrue(RequestRegistry.pending.containsKey(7L));
        tracked.error("E", "failed", 1);
        assertFalse(RequestRegistry.pending.containsKey(7L));
        assertEquals(List.of("success ok", "notImplemented", "error E failed 1"), outcomes);
    }

    @Test
    public void sharedValueSetterSetsTheValueOrTheDefault() {
        StateValue value = new StateValue();
        SharedValueSetter setter = new SharedValueSetter();
        setter.accept(value);
        assertSame(value, SharedState.current);
        // Passing null does not clear the shared value; a different non-null default is installed.
        setter.accept(null);
        assertTrue(SharedState.current != value && SharedState.current != null);
    }
}
