/*
 * Runs the offline API through a real FlutterEngine with MapPlugin registered, sending messages
 * the way Dart sends them. Before each test, the Dart side of the download-event channel is
 * replaced by a handler that records each event as one string. A single-map event is recorded as
 * "status completedResourceCount" and any other event as the whole list. call encodes the
 * arguments with the plugin's codec and idles the main looper for a minute so that asynchronous
 * work finishes. It then returns the decoded reply. The tests check the order of progress events,
 * replacement of a region with the same name, cleanup after the tile limit, status, merging and
 * ambient-cache limits.
 */
package app.maplibre.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.common.StandardMethodCodec;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The offline calls as Dart makes them: through their channels, with the test listening to the download events. */
@RunWith(RobolectricTestRunner.class)
public class OfflineApiTest {
    /**
     * Region bounds as two latitude/longitude corners around the city, passed as the bounds
     * argument of downloadRegion.
     */
    private static final List<Double> VIENNA = List.of(48.1, 16.2, 48.3, 16.5);
    /**
     * The reply to a call that succeeds with no value: a one-element list holding null (List.of
     * would reject the null).
     */
    private static final List<Object> OK = Collections.singletonList(null);

    private final Context context = RuntimeEnvironment.getApplication();
    private final MessageCodec<Object> codec = MapApiCodecs.codec();
    private final List<String> events = new ArrayList<>();
    /**
     * Recreated before each test, so events and plugin state do not leak between tests.
     */
    private FlutterEngine engine;

    @Before
    public void listen() {
        engine = new FlutterEngine(context);
        engine.getPlugins().add(new MapPlugin());
        String channel = MapPlugin.OFFLINE + "downloadEvents";
        engine.getDartExecutor().setDartMessageHandler(channel, (message, reply) -> {
            List<?> event = (List<?>) StandardMessageCodec.INSTANCE.decodeMessage(message);
            // Progress and success events arrive as one map, so they shrink to status and count;
            // error events carry several elements and are kept whole.
            events.add(event.size() == 1 ? ((Map<?, ?>) event.get(0)).get("status") + " " + ((Map<?, ?>) event.get(0)).get("completedResourceCount") : event.toString());
        });
        // Sends the "listen" method call a Dart event stream sends, so the plugin starts emitting
        // on this channel; its reply is ignored.
        engine.getDartExecutor().handleMessageFromDart(channel, StandardMethodCodec.INSTANCE.encodeMethodCall(new MethodCall("listen", null)), reply -> { });
    }

    /** Sends one call, runs the main looper for a minute and answers the decoded reply. */
    private List<?> call(String name, Object... args) {
        // One-element array so the reply lambda can write the result; it stays null if no reply
        // arrives within the idled minute.
        Object[] reply = new Object[1];
        engine.getDartExecutor().handleMessageFromDart(MapPlugin.OFFLINE + name, codec.encodeMessage(Arrays.asList(args)), bytes -> reply[0] = codec.decodeMessage(bytes));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        return (List<?>) reply[0];
    }

    private long download(String name, List<Double> bounds, double maxZoom) {
        // Arguments in channel order: style URL, bounds, 10.0, the max zoom, 2.0 and the region
        // name; the reply's first element is the new region id.
        return (Long) call("downloadRegion", "https://tiles.example/style.json", bounds, 10.0, maxZoom, 2.0, name).get(0);
    }

    /**
     * Expected events: PROGRESS at each multiple of step below required, then "SUCCESS null"
     * because the success event has no count; progress(2, 28) yields 2, 4, ..., 26 (13 events) and
     * then the success.
     */
    private static List<String> progress(int step, int required) {
        List<String> expected = new ArrayList<>();
        for (int completed = step; completed < required; completed += step) {
            expected.add("PROGRESS " + completed);
        }
        expected.add("SUCCESS null");
        return expected;
    }

    @Test
    public void downloadSendsRisingProgressThenOneSuccess() {
        download("Vienna", VIENNA, 12.0); // 2 + 6 + 20 tiles at zooms 10 to 12, counted in tenths
        assertEquals(progress(2, 28), events);
    }

    @Test
    public void downloadDeletesTheRegionOfTheSameNameFirst() {
        long first = download("Vienna", VIENNA, 12.0);
        events.clear();
        // Same name, lower max zoom: a new id comes back and the 8 tiles of zooms 10 and 11 report
        // progress 1 to 7 and then success, with no extra events from deleting the old region.
        long second = download("Vienna", VIENNA, 11.0);
        assertNotEquals(first, second);
        // The old id is gone, so status fails with the database error code and a message naming
        // that id; subList drops the details element.
        assertEquals(List.of("OFFLINE_DATABASE_ERROR", "No offline region with id " + first), call("getRegionStatus", first).subList(0, 2));
        assertEquals(progress(1, 8), events);
    }

    @Test
    public void pastTheTileCountLimitTheRegionIsCleanedUp() {
        // The whole world at zoom 10 goes over the limit, so the only event is the error list with
        // the limit of 6000, and the region does not survive.
        long id = download("World", List.of(-85.0, -180.0, 85.0, 180.0), 10.0);
        assertEquals(List.of("[TILE_COUNT_LIMIT_EXCEEDED, MapLibre tile count limit exceeded: 6000, null]"), events);
        assertEquals("OFFLINE_DATABASE_ERROR", call("getRegionStatus", id).get(0));
    }

    @Test
    public void statusOfADownloadedRegion() {
        long id = download("Vienna", VIENNA, 12.0);
        // A finished download reports state 0, 28 of 28 resources, size 0 and complete true.
        assertEquals(List.of(Map.of("downloadState", 0L, "completedResourceCount", 28L, "completedResourceSize", 0L,
                "requiredResourceCount", 28L, "complete", true)), call("getRegionStatus", id));
    }

    @Test
    public void mergeAddsTheRegionsOfAnotherDatabase() throws Exception {
        download("Vienna", VIENNA, 12.0);
        File other = new File(context.getCacheDir(), "other.db");
        // Copies the database file after the download, so the copy holds the Vienna region even
        // after resetDatabase empties the live database.
        Files.copy(new File(context.getFilesDir(), "mbgl-offline.db").toPath(), other.toPath());
        assertEquals(OK, call("resetDatabase"));
        // The reply wraps a list of merged regions; the first one carries the name as metadata and
        // a fresh id that status can be queried with.
        Map<?, ?> merged = (Map<?, ?>) ((List<?>) call("mergeOfflineDatabase", other.getPath()).get(0)).get(0);
        assertEquals("Vienna", merged.get("metadata"));
        assertEquals(28L, ((Map<?, ?>) call("getRegionStatus", merged.get("id")).get(0)).get("completedResourceCount"));
        // Merging a file that does not exist replies with the database error code.
        assertEquals("OFFLINE_DATABASE_ERROR", call("mergeOfflineDatabase", new File(context.getCacheDir(), "missing.db").getPath()).get(0));
    }

    @Test
    public void ambientCacheCalls() {
        assertEquals(OK, call("setMaximumAmbientCacheSize", 1000L));
        // Negative sizes are refused with the ambient-cache error code and a message naming the
        // value.
        assertEquals(List.of("AMBIENT_CACHE_ERROR", "The maximum ambient cache size cannot be negative: -1"), call("setMaximumAmbientCacheSize", -1L).subList(0, 2));
    }
}
