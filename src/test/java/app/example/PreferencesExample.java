/*
 * Drives the shared-preferences plugin as Dart would. Each call encodes its arguments with the
 * plugin's codec and sends them on the channel formed from the prefix and the method name. It then
 * blocks on a future that the reply callback completes. The plugin is added to the engine before
 * any call so that its channels have handlers.
 */
package app.example;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi;
import io.flutter.plugins.sharedpreferences.SharedPreferencesPigeonOptions;
import io.flutter.plugins.sharedpreferences.SharedPreferencesPlugin;

import java.util.Arrays;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays Flutter's part for the preferences plugin: it starts the engine stand-in with the plugin,
 * sets two preferences and reads them back through their channels, and prints the decoded replies.
 * Run: mvn -q test -Dtest=PreferencesExample
 */
@RunWith(RobolectricTestRunner.class)
public class PreferencesExample {
    private final FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
    /**
     * Passed as the last argument of every call below. The call helper relies on that position
     * when it prints.
     */
    private final SharedPreferencesPigeonOptions options = new SharedPreferencesPigeonOptions(null);

    @Test
    public void setsAndReadsTwoPreferences() throws Exception {
        engine.getPlugins().add(new SharedPreferencesPlugin());
        call("setString", "user", "ada", options);
        call("setInt", "launches", 3, options);
        call("getString", "user", options);
        call("getInt", "launches", options);
        // getAll takes null in the place of a key, so the printed label reads getAll[null].
        call("getAll", null, options);
    }

    private void call(String method, Object... args) throws Exception {
        // The reply callback may run on another thread, so a future carries the decoded value back
        // to this one.
        CompletableFuture<Object> reply = new CompletableFuture<>();
        engine.getDartExecutor().handleMessageFromDart(SharedPreferencesAsyncApi.CHANNEL_PREFIX + method,
                SharedPreferencesAsyncApi.CODEC.encodeMessage(Arrays.asList(args)),
                bytes -> reply.complete(SharedPreferencesAsyncApi.CODEC.decodeMessage(bytes)));
        // The label drops the trailing options argument through subList, so every call needs at
        // least that one argument. get waits at most five seconds and fails the test with a
        // timeout if no reply arrives.
        System.out.println(method + Arrays.asList(args).subList(0, args.length - 1) + ": " + reply.get(5, TimeUnit.SECONDS));
    }
}
