/*
 * Drives the share method channel, the FlutterView key responder and several engine helper roles,
 * with the test playing both the Dart side and the Android system. Share calls go in as encoded
 * method calls through DartExecutor, and their replies are decoded into lists, so an empty list
 * means no reply has arrived yet. A share answers only when the chooser's broadcast arrives. A
 * second share while one is still pending makes the first one answer with an unavailable error.
 * Key events go to a handler registered on flutter/keyevent, and its handled flag decides whether
 * the event is passed back to the parent view.
 */
package app.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.util.LongSparseArray;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import dev.fluttercommunity.plus.share.SharePlusPendingIntent;
import dev.fluttercommunity.plus.share.SharePlusPlugin;

import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.android.MotionEventTracker;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.loader.FlutterLoader;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.common.StandardMethodCodec;
import io.flutter.view.FlutterCallbackInformation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The share channel, the key responder and the engine roles, with the test as Dart and the system. */
@RunWith(RobolectricTestRunner.class)
public class ShareAndKeysTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new instance for each test, so each test gets its own engine and plugins
     * added in one test do not carry over.
     */
    private final FlutterEngine engine = new FlutterEngine(app);
    private final DartExecutor dart = engine.getDartExecutor();
    private final StandardMessageCodec codec = StandardMessageCodec.INSTANCE;

    /** Dart's call on the share channel; its decoded replies (null for notImplemented) come into the list. */
    private List<Object> call(String method, Object arguments) {
        // The list may stay empty after the call returns, because some replies only come later,
        // when the share ends.
        List<Object> replies = new ArrayList<>();
        // Replies are decoded with the message codec, so an error envelope arrives as a three-item
        // list of code, message and details, and a success as a one-item list.
        dart.handleMessageFromDart(SharePlusPlugin.CHANNEL, StandardMethodCodec.INSTANCE.encodeMethodCall(new MethodCall(method, arguments)),
                bytes -> replies.add(bytes == null ? null : codec.decodeMessage(bytes)));
        return replies;
    }

    @Test
    public void shareStartsTheChooserAndAnswersWhenItEnds() {
        engine.getPlugins().add(new SharePlusPlugin());
        List<Object> first = call("share", Map.of("text", "hello", "subject", "greeting"));
        // The plugin starts a chooser; the actual SEND intent is nested inside it under
        // EXTRA_INTENT.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("hello", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("greeting", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // No reply yet: the share waits for the chooser's result.
        assertEquals(List.of(), first);

        List<Object> second = call("share", Map.of("text", "again"));
        // The new share takes over the pending slot, and the first call is answered with the
        // unavailable code and null message and details.
        assertEquals(List.of(Arrays.asList("dev.fluttercommunity.plus/share/unavailable", null, null)), first);
        // The system's broadcast when an app is picked in the chooser ends the share.
        new SharePlusPendingIntent().onReceive(app, new Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, new ComponentName("com.mail", "com.mail.Compose")));
        // The chosen component is flattened to package/class and sent as the reply to the second
        // call.
        assertEquals(List.of(List.of("com.mail/com.mail.Compose")), second);
    }

    @Test
    public void otherMethodsAndBadArguments() {
        engine.getPlugins().add(new SharePlusPlugin());
        // A method the plugin does not handle gets a null reply, which is how notImplemented is
        // decoded here.
        assertEquals(Collections.singletonList(null), call("shareUri", Map.of()));
        // Arguments that are not a map get an error reply instead of starting a share.
        assertEquals(List.of(Arrays.asList("error", "Map arguments expected", null)), call("share", "hello"));
    }

    @Test
    public void keyResponderSendsKeyEventsAndReportsHandled() {
        FlutterView view = new FlutterView(app);
        List<KeyEvent> root = new ArrayList<>();
        // Records the events Flutter reports as unhandled, which are passed back up to the parent
        // view.
        FrameLayout parent = new FrameLayout(app) {
            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                root.add(event);
                return true;
            }
        };
        parent.addView(view);
        view.attachToFlutterEngine(engine);
        List<Map<?, ?>> sent = new ArrayList<>();
        boolean[] handled = {true};
        // Plays the framework's side of the key channel; handled[0] decides the reply for each
        // event.
        dart.setDartMessageHandler("flutter/keyevent", (message, reply) -> {
            sent.add((Map<?, ?>) codec.decodeMessage(message));
            reply.reply(codec.encodeMessage(Map.of("handled", handled[0])));
        });

        // Dart reports this key as handled, so it is not passed on and the parent's list stays
        // empty.
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        Map<?, ?> down = sent.get(0);
        assertEquals(List.of("keydown", "android", KeyEvent.KEYCODE_A, "a"),
                List.of(down.get("type"), down.get("keymap"), down.get("keyCode"), down.get("character")));
        assertEquals(List.of(), root);

        handled[0] = false;
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A);
        // Unhandled by Dart, the up event is sent again through the parent.
        view.dispatchKeyEvent(up);
        assertEquals("keyup", sent.get(1).get("type"));
        assertEquals(List.of(up), root);

        KeyEvent multiple = new KeyEvent(0, 0, KeyEvent.ACTION_MULTIPLE, KeyEvent.KEYCODE_A, 2);
        // ACTION_MULTIPLE never reaches the channel, so sent stays at 2, and it goes straight to
        // the parent.
        view.dispatchKeyEvent(multiple);
        assertEquals(2, sent.size());
        assertEquals(List.of(up, multiple), root);
    }

    @Test
    public void engineRoles() throws Exception {
        // getInstance always returns the same object; its first field is a FlutterLoader whose
        // worker threads are named flutter-worker-.
        PluginHandler injector = PluginHandler.getInstance();
        assertSame(injector, PluginHandler.getInstance());
        FlutterLoader loader = (FlutterLoader) injector.first;
        assertTrue(loader.executorService.submit(() -> Thread.currentThread().getName()).get().startsWith("flutter-worker-"));

        // toString reports the bundle path, library path and function name of the callback it
        // wraps.
        assertEquals("DartCallback( bundle path: flutter_assets, library path: package:app/main.dart, function: onBackground )",
                new PluginHandler(app.getAssets(), "flutter_assets", new FlutterCallbackInformation("onBackground", "", "package:app/main.dart")).toString());

        // The engine's touch handling tracks each event under an increasing id.
        PluginHandler tracker = new PluginHandler(5);
        // Each id 1..3 is stored with an event whose time is 10 × id and queued as a pending id,
        // so id 2 maps to time 20.
        for (long id = 1; id <= 3; id++) {
            ((LongSparseArray<MotionEvent>) tracker.first).put(id, MotionEvent.obtain(0, 10 * id, MotionEvent.ACTION_MOVE, id, id, 0));
            ((PriorityQueue<Long>) tracker.second).add(id);
        }
        MotionEventTracker.MotionEventId a = new MotionEventTracker.MotionEventId(1);
        MotionEventTracker.MotionEventId b = new MotionEventTracker.MotionEventId(2);
        MotionEventTracker.MotionEventId c = new MotionEventTracker.MotionEventId(3);
        // Taking b returns its event and removes it, so taking b again gives null. Taking b also
        // drops the older id a, while the newer c stays available with time 30.
        assertEquals(20, tracker.takeEvent(b).getEventTime());
        assertNull(tracker.takeEvent(b));
        assertNull(tracker.takeEvent(a));
        assertEquals(30, tracker.takeEvent(c).getEventTime());
    }
}
