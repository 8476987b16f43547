package app.example;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.maplibre.bridge.MapApiCodecs;
import app.maplibre.bridge.MapPlugin;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.common.StandardMethodCodec;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Plays Flutter's part for the offline calls: it listens to the download events, downloads one
 * region of Vienna (zooms 10 to 12) and prints each event, then the region's status.
 * Run: mvn -q test -Dtest=OfflineExample
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class OfflineExample {

    @Test
    public void downloadsARegion() {
        Context context = RuntimeEnvironment.getApplication();
        FlutterEngine engine = new FlutterEngine(context);
        engine.getPlugins().add(new MapPlugin());
        DartExecutor dart = engine.getDartExecutor();
        String events = MapPlugin.OFFLINE + "downloadEvents";
        dart.setDartMessageHandler(events, (message, reply) -> System.out.println("event: " + StandardMessageCodec.INSTANCE.decodeMessage(message)));
        dart.handleMessageFromDart(events, StandardMethodCodec.INSTANCE.encodeMethodCall(new MethodCall("listen", null)), reply -> { });

        Object id = call(dart, "downloadRegion", "https://tiles.example/style.json", List.of(48.1, 16.2, 48.3, 16.5), 10.0, 12.0, 2.0, "Vienna").get(0);
        call(dart, "getRegionStatus", id);
    }

    /** Sends one offline call, lets the main looper run for a minute and prints the decoded reply. */
    private static List<?> call(DartExecutor dart, String name, Object... args) {
        Object[] reply = new Object[1];
        dart.handleMessageFromDart(MapPlugin.OFFLINE + name, MapApiCodecs.codec().encodeMessage(Arrays.asList(args)),
                bytes -> reply[0] = MapApiCodecs.codec().decodeMessage(bytes));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        System.out.println(name + ": " + reply[0]);
        return (List<?>) reply[0];
    }
}
