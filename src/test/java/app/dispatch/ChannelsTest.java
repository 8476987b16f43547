/*
 * Tests ComponentHolder in its channel roles, with the test playing Dart on a FlutterEngine's
 * DartExecutor. Messages are injected with handleMessageFromDart, and whatever the host sends
 * toward Dart is decoded into fromHost by Dart-side handlers. It covers a basic message channel in
 * both directions, an event channel's listen, send and cancel protocol, a listen that throws, and
 * a location-service status stream driven by Robolectric's LocationManager shadow. Every helper
 * reads its reply right after the call, so the reply callbacks must run before
 * handleMessageFromDart returns.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.common.StandardMethodCodec;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The message and event channels, with the test as Dart's side of the engine's messenger. */
@RunWith(RobolectricTestRunner.class)
public class ChannelsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final DartExecutor dart = new FlutterEngine(context).getDartExecutor();
    private final StandardMessageCodec codec = StandardMessageCodec.INSTANCE;
    /**
     * JUnit builds a fresh instance for each test, so this list starts empty each time and gathers
     * events in arrival order.
     */
    private final List<Object> fromHost = new ArrayList<>();

    /**
     * Sends an argument-less method call as Dart would and returns the decoded reply. The tests
     * expect a success to decode as a one-element list, an error as code, message and details, and
     * a method the channel does not answer with data as null.
     */
    private Object listenOrCancel(String channel, String method) {
        Object[] reply = new Object[1];
        dart.handleMessageFromDart(channel, StandardMethodCodec.INSTANCE.encodeMethodCall(new MethodCall(method, null)), bytes -> reply[0] = codec.decodeMessage(bytes));
        return reply[0];
    }

    private ComponentHolder eventChannel(String name, EventChannel.StreamHandler handler) {
        // Dart's side is registered first so that every event the channel sends back is captured.
        dart.setDartMessageHandler(name, (message, reply) -> fromHost.add(codec.decodeMessage(message)));
        ComponentHolder channel = new ComponentHolder(dart, name);
        // The handler installed here is what later listen and cancel calls reach.
        channel.setStreamHandler(handler);
        return channel;
    }

    @Test
    public void basicChannelCarriesMessagesAndRepliesBothWays() {
        ComponentHolder channel = new ComponentHolder(dart, "demo", codec, 1);
        channel.setMessageHandler((message, reply) -> reply.reply("got " + message));
        Object[] reply = new Object[1];
        // Dart to host: the handler's reply travels back through the codec, so "hi" returns as
        // "got hi".
        dart.handleMessageFromDart("demo", codec.encodeMessage("hi"), bytes -> reply[0] = codec.decodeMessage(bytes));
        assertEquals("got hi", reply[0]);

        // Host to Dart: the Dart side answers with the string's length, so sending "abcd" should
        // yield the already decoded 4.
        dart.setDartMessageHandler("demo", (message, r) -> r.reply(codec.encodeMessage(((String) codec.decodeMessage(message)).length())));
        channel.sendBinaryMessage("abcd", value -> reply[0] = value);
        assertEquals(4, reply[0]);
    }

    @Test
    public void eventChannelListensSendsAndCancels() {
        EventChannel.EventSink[] sink = new EventChannel.EventSink[1];
        boolean[] cancelled = new boolean[1];
        eventChannel("events", new EventChannel.StreamHandler() {
            @Override
            public void onListen(Object arguments, EventChannel.EventSink events) {
                sink[0] = events;
                events.success("first");
            }

            @Override
            public void onCancel() {
                cancelled[0] = true;
            }
        });
        // onListen sends "first" before the success reply to listen comes back.
        assertEquals(Arrays.asList((Object) null), listenOrCancel("events", "listen"));
        sink[0].success("second");
        sink[0].error("E", "bad", 1);
        // Each event arrives wrapped, in send order: a success as a one-element list and an error
        // as code, message and details.
        assertEquals(Arrays.asList(List.of("first"), List.of("second"), Arrays.asList("E", "bad", 1)), fromHost);

        assertEquals(Arrays.asList((Object) null), listenOrCancel("events", "cancel"));
        assertTrue(cancelled[0]);
        // After cancel the sink must drop events, so fromHost keeps its three entries.
        sink[0].success("after cancel");
        assertEquals(3, fromHost.size());
        // A second cancel finds no active stream and gets an error instead of reaching onCancel
        // again.
        assertEquals(Arrays.asList("error", "No active stream to cancel", null), listenOrCancel("events", "cancel"));
        assertEquals(null, listenOrCancel("events", "other"));
    }

    @Test
    public void aFailingListenAnswersAnError() {
        eventChannel("broken", new EventChannel.StreamHandler() {
            @Override
            public void onListen(Object arguments, EventChannel.EventSink events) {
                // The exception's message becomes the error's message, and no stream counts as
                // started, so the cancel that follows fails too.
                throw new IllegalStateException("no stream");
            }

            @Override
            public void onCancel() {
            }
        });
        assertEquals(Arrays.asList("error", "no stream", null), listenOrCancel("broken", "listen"));
        assertEquals(Arrays.asList("error", "No active stream to cancel", null), listenOrCancel("broken", "cancel"));
    }

    @Test
    public void locationServiceStatusStreamFollowsProviderChanges() {
        // The location-service stream handler: holder is the Context (kind 9, a number no other role takes).
        ComponentHolder status = new ComponentHolder(null, context, null, 9);
        eventChannel("location_service_updates", status);
        LocationManager locations = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Both providers start disabled, so turning network on is a change from no location
        // service to some.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        listenOrCancel("location_service_updates", "listen");
        // The shadow sends the provider-change broadcast on each change.
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // Broadcasts are delivered on the main looper, so it is drained after each change for the
        // receiver to run.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        shadowOf(Looper.getMainLooper()).idle();
        // One event per change, true then false; listening by itself sends no event.
        assertEquals(Arrays.asList(List.of(true), List.of(false)), fromHost);

        listenOrCancel("location_service_updates", "cancel");
        // Cancel must unregister the receiver it registered on listen, so none of that type
        // remains on the application.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
            .anyMatch(wrapper -> wrapper.broadcastReceiver instanceof i3.LocationServiceStatusReceiver));
    }
}
