/*
 * Drives the preferences plugin on Robolectric by encoding argument lists, handing them to the
 * engine's Dart executor and decoding the replies. attach builds a new engine and adds the plugin
 * before each test, so call and value work only after it has run. value unwraps a success reply,
 * and call returns the raw list so that error replies can be checked.
 */
package io.flutter.plugins.sharedpreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;

import io.flutter.embedding.engine.FlutterEngine;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each call goes as Dart sends it, through the channel that the plugin registered on the engine. */
@RunWith(RobolectricTestRunner.class)
public class SharedPreferencesTest {
    /**
     * A null file name selects the package's default preferences file, as optionsPickTheFile
     * confirms.
     */
    private static final SharedPreferencesPigeonOptions DEFAULT = new SharedPreferencesPigeonOptions(null);
    private final Context context = RuntimeEnvironment.getApplication();
    private FlutterEngine engine;

    @Before
    public void attach() {
        engine = new FlutterEngine(context);
        engine.getPlugins().add(new SharedPreferencesPlugin());
    }

    /** The decoded reply: [value] or [code, message, details]. The call may answer on another thread. */
    private List<?> call(String method, Object... args) throws Exception {
        // The reply callback completes this future with the decoded list, so the test thread can
        // wait for an answer given on another thread.
        CompletableFuture<Object> reply = new CompletableFuture<>();
        // Arguments go as one list because the codec encodes each call's arguments as a single
        // list message.
        engine.getDartExecutor().handleMessageFromDart(SharedPreferencesAsyncApi.CHANNEL_PREFIX + method,
            SharedPreferencesAsyncApi.CODEC.encodeMessage(Arrays.asList(args)),
            bytes -> reply.complete(SharedPreferencesAsyncApi.CODEC.decodeMessage(bytes)));
        // The 5-second timeout makes a call that never replies fail with a TimeoutException
        // instead of hanging the test.
        return (List<?>) reply.get(5, TimeUnit.SECONDS);
    }

    private Object value(String method, Object... args) throws Exception {
        List<?> reply = call(method, args);
        // The reply's text is the failure message, so an unexpected [code, message, details] error
        // shows its contents.
        assertEquals(reply.toString(), 1, reply.size());
        return reply.get(0);
    }

    @Test
    public void setsAndGetsEachType() throws Exception {
        value("setBool", "b", true, DEFAULT);
        value("setInt", "i", 42, DEFAULT);
        value("setDouble", "d", 2.5, DEFAULT);
        value("setString", "s", "text", DEFAULT);
        value("setEncodedStringList", "json", "[\"x\",\"y\"]", DEFAULT);
        value("setDeprecatedStringList", "list", Arrays.asList("p", "q"), DEFAULT);
        assertEquals(true, value("getBool", "b", DEFAULT));
        // The Integer 42 that was sent comes back as the Long 42L, so the expected value must be a
        // long.
        assertEquals(42L, value("getInt", "i", DEFAULT));
        assertEquals(2.5, value("getDouble", "d", DEFAULT));
        assertEquals("text", value("getString", "s", DEFAULT));
        // setEncodedStringList stores the JSON text as given, and getStringList returns that
        // string rather than a list.
        assertEquals("[\"x\",\"y\"]", value("getStringList", "json", DEFAULT));
        assertEquals(Arrays.asList("p", "q"), value("getPlatformEncodedStringList", "list", DEFAULT));
        // A missing key, or one holding another type, answers null.
        assertNull(value("getBool", "missing", DEFAULT));
        // Key d holds 2.5 and key b holds true, so reading either as a different type gives null
        // rather than an error.
        assertNull(value("getString", "d", DEFAULT));
        assertNull(value("getInt", "b", DEFAULT));
    }

    @Test
    public void bulkCallsHonourTheAllowList() throws Exception {
        value("setString", "a", "1", DEFAULT);
        value("setDouble", "b", 0.5, DEFAULT);
        value("setDeprecatedStringList", "c", Arrays.asList("z"), DEFAULT);
        // A null allow list returns every stored key.
        assertEquals(Map.of("a", "1", "b", 0.5, "c", Arrays.asList("z")), value("getAll", null, DEFAULT));
        // Only a survives the filter, and the unknown x is simply absent from the result.
        assertEquals(Map.of("a", "1"), value("getAll", Arrays.asList("a", "x"), DEFAULT));
        // Both sides are compared as sets, so the order of getKeys does not matter.
        assertEquals(new HashSet<>(Arrays.asList("a", "b", "c")), new HashSet<>((List<?>) value("getKeys", null, DEFAULT)));
        assertEquals(Arrays.asList("b"), value("getKeys", Arrays.asList("b"), DEFAULT));
        // clear removes only the listed keys and replies with a null value.
        assertNull(value("clear", Arrays.asList("a", "b"), DEFAULT));
        assertEquals(Arrays.asList("c"), value("getKeys", null, DEFAULT));
    }

    @Test
    public void optionsPickTheFile() throws Exception {
        value("setString", "k", "named", new SharedPreferencesPigeonOptions("settings"));
        value("setString", "k", "default", DEFAULT);
        // Reading through Android's own SharedPreferences shows which file received each write to
        // the shared key k.
        assertEquals("named", context.getSharedPreferences("settings", Context.MODE_PRIVATE).getString("k", null));
        SharedPreferences defaults = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        assertEquals("default", defaults.getString("k", null));
        // Passing the same options again reads from the named file, so "default" from the other
        // file does not show through.
        assertEquals("named", value("getString", "k", new SharedPreferencesPigeonOptions("settings")));
    }

    @Test
    public void aFailingCallAnswersAnError() throws Exception {
        // A null value makes setBool throw, and the plugin answers with a three-entry error whose
        // code is the exception's simple class name.
        List<?> reply = call("setBool", "b", null, DEFAULT);
        assertEquals(3, reply.size());
        assertEquals("NullPointerException", reply.get(0));
    }
}
