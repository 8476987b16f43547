/*
 * Drives the camera plugin's Pigeon channels as Dart would. Each call is encoded with a codec that
 * knows Dart's instance references and handed as bytes to a real FlutterEngine's DartExecutor.
 * Replies are decoded into lists: [value] on success, [code, message, details] on an error, or
 * null when the channel has no handler. The tests cover the orientation manager's listening cycle,
 * state changes on recordings the host created, and the handlers left after the engine is
 * destroyed.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Surface;
import android.view.WindowManager;

import androidx.camera.video.Recording;

import f6.PigeonApiDeviceOrientationManager;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugins.camerax.CameraAndroidCameraxPlugin;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Each call goes as Dart sends it, through the channels that the camera plugin registered on the engine. */
@RunWith(RobolectricTestRunner.class)
public class CameraChannelsTest {
    private static final String PREFIX = "dev.flutter.pigeon.camera_android_camerax.";
    /**
     * Tests pick channels by index, so the order matters: 0 is the constructor, 1 starts
     * listening, 2 stops it, 3 reads the default display rotation and 4 reads the UI orientation.
     * nullApiClearsTheHandlers walks the whole list.
     */
    private static final List<String> CHANNELS = Arrays.asList("DeviceOrientationManager.pigeon_defaultConstructor",
        "DeviceOrientationManager.startListeningForDeviceOrientationChange", "DeviceOrientationManager.stopListeningForDeviceOrientationChange",
        "DeviceOrientationManager.getDefaultDisplayRotation", "DeviceOrientationManager.getUiOrientation",
        "Recording.close", "Recording.pause", "Recording.resume", "Recording.stop");

    /** Dart's side of an instance: its identifier, sent as type 128 (also used by CameraExample). */
    public record Ref(long id) {
    }

    /**
     * Writes a Ref as the marker byte 128 followed by its identifier in the ordinary encoding, and
     * reads it back the same way. An argument such as new Ref(65536) therefore reaches the plugin
     * as an instance reference rather than as a plain number.
     */
    public static final StandardMessageCodec DART = new StandardMessageCodec() {
        @Override
        protected void writeValue(ByteArrayOutputStream stream, Object value) {
            if (value instanceof Ref) {
                stream.write(128);
                value = ((Ref) value).id();
            }
            super.writeValue(stream, value);
        }

        @Override
        protected Object readValueOfType(byte type, ByteBuffer buffer) {
            // The type arrives as a signed byte, so the marker is compared as (byte) 128, which is
            // -128; a plain int 128 would never match. The identifier is cast to Long, so it must
            // have been written as a long.
            return type == (byte) 128 ? new Ref((Long) readValue(buffer)) : super.readValueOfType(type, buffer);
        }
    };

    private final Context context = RuntimeEnvironment.getApplication();
    private final CameraAndroidCameraxPlugin plugin = new CameraAndroidCameraxPlugin();
    private FlutterEngine engine;

    @Before
    public void attach() {
        // A new engine per test keeps one test's handlers and registered instances from reaching
        // the next.
        engine = new FlutterEngine(context);
        engine.getPlugins().add(plugin);
    }

    /** The decoded reply: [value] or [code, message, details]; null if no handler. */
    private List<?> call(String channel, Object arg) {
        Object[] reply = new Object[1];
        // Pigeon sends arguments as a list, hence the one-element wrapper. The reply goes into an
        // array because the lambda cannot assign a local. It is read straight after the call, so
        // this relies on the reply arriving before handleMessageFromDart returns.
        engine.getDartExecutor().handleMessageFromDart(PREFIX + channel, DART.encodeMessage(Arrays.asList(arg)),
            bytes -> reply[0] = DART.decodeMessage(bytes));
        return (List<?>) reply[0];
    }

    private void configurationChange(String qualifiers) {
        RuntimeEnvironment.setQualifiers(qualifiers);
        context.sendBroadcast(new Intent(Intent.ACTION_CONFIGURATION_CHANGED));
        // The broadcast is handled on the main looper, so idling it lets the plugin react before
        // the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void orientationManagerReportsChangesWhileListening() {
        Ref manager = new Ref(1);
        // The constructor receives identifier 1, which the Ref(1) above names in every later call.
        assertEquals(Arrays.asList((Object) null), call(CHANNELS.get(0), 1L));
        // No Dart listener yet: the current orientation sent at start fails and is logged.
        assertEquals(Arrays.asList((Object) null), call(CHANNELS.get(1), manager));
        assertTrue(ShadowLog.getLogsForTag("CameraX").get(0).msg.startsWith("DeviceOrientationManager.onDeviceOrientationChanged"));
        List<Object> changes = new ArrayList<>();
        // Stands in for Dart's handler of the orientation change callback. It records each decoded
        // message and answers with an encoded empty list.
        engine.getDartExecutor().setDartMessageHandler(PigeonApiDeviceOrientationManager.CHANGED, (message, reply) -> {
            changes.add(DART.decodeMessage(message));
            reply.reply(DART.encodeMessage(new ArrayList<>()));
        });
        configurationChange("+land");
        assertEquals(Arrays.asList(Arrays.asList(manager, "LANDSCAPE_LEFT")), changes);
        // After the landscape qualifiers the default display reports rotation 1. Forcing
        // ROTATION_270 then reads back as 3, and the UI orientation follows as LANDSCAPE_RIGHT.
        assertEquals(Arrays.asList(1L), call(CHANNELS.get(3), manager));
        shadowOf(((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()).setRotation(Surface.ROTATION_270);
        assertEquals(Arrays.asList(3L), call(CHANNELS.get(3), manager));
        assertEquals(Arrays.asList("LANDSCAPE_RIGHT"), call(CHANNELS.get(4), manager));
        assertEquals(Arrays.asList((Object) null), call(CHANNELS.get(2), manager));
        // Listening stopped just before, so this change adds no message. A direct query still
        // returns the new orientation.
        configurationChange("+port");
        assertEquals(1, changes.size());
        assertEquals(Arrays.asList("PORTRAIT_UP"), call(CHANNELS.get(4), manager));
    }

    @Test
    public void recordingPausesResumesStopsAndCloses() {
        Recording recording = new Recording(null);
        Recording other = new Recording(null);
        // CameraX's part: recordings the host created, known to Dart by their identifiers.
        plugin.registrar.add(recording, 65536);
        plugin.registrar.add(other, 65537);
        call("Recording.pause", new Ref(65536));
        assertEquals(Recording.State.PAUSED, recording.state);
        call("Recording.resume", new Ref(65536));
        assertEquals(Recording.State.RECORDING, recording.state);
        assertEquals(Arrays.asList((Object) null), call("Recording.stop", new Ref(65536)));
        assertEquals(Recording.State.STOPPED, recording.state);
        // Once the recording is stopped, pause comes back as an error reply. Its code and message
        // come from the exception, and the details text names Recording.pause.
        List<?> error = call("Recording.pause", new Ref(65536));
        assertEquals(Arrays.asList("IllegalStateException", "The recording has been stopped or closed."), error.subList(0, 2));
        assertTrue(((String) error.get(2)).contains("Recording.pause"));
        call("Recording.close", new Ref(65537));
        assertEquals(Recording.State.CLOSED, other.state);
    }

    @Test
    public void nullApiClearsTheHandlers() {
        engine.destroy();
        // After destroy no handler answers, so each reply stays null. The channel name serves as
        // the assertion message and identifies any channel that still answers.
        for (String channel : CHANNELS) {
            assertNull(channel, call(channel, 1L));
        }
    }
}
