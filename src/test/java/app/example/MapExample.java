/*
 * Runs as a Robolectric test on SDK 35 and prints rather than asserts. Both maps' creation params
 * go through the map codec, the platform-view registry turns them into views, and the main looper
 * is drained so setup finishes before anything is read. map1 then holds the second map, and call
 * routes every later message to that map's channels. The calls rely on their order: the layer and
 * the feature state need the source added first, and the point query uses the screen point
 * returned after the camera move.
 */
package app.example;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.Gravity;
import android.view.TextureView;
import android.view.ViewGroup;

import app.maplibre.bridge.CameraPositionMessage;
import app.maplibre.bridge.CreationParams;
import app.maplibre.bridge.FocusPoint;
import app.maplibre.bridge.LatLngPosition;
import app.maplibre.bridge.MapApiCodecs;
import app.maplibre.bridge.MapHost;
import app.maplibre.bridge.MapOptionsMessage;
import app.maplibre.bridge.MapPlugin;
import app.maplibre.bridge.NewCameraPositionUpdate;

import io.flutter.embedding.engine.FlutterEngine;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.maplibre.android.geometry.LatLngBounds;
import org.maplibre.android.maps.UiSettings;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Plays Flutter's part for the map view: it starts the engine stand-in with the map plugin, opens
 * two maps from encoded creation params, prints what each map holds, then sends host API calls to
 * the second map through their channels and prints the decoded replies.
 * Run: mvn -q test -Dtest=MapExample
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MapExample {

    @Test
    public void opensTwoMaps() {
        Context context = RuntimeEnvironment.getApplication();
        FlutterEngine engine = new FlutterEngine(context);
        engine.getPlugins().add(new MapPlugin());

        MapOptionsMessage city = new MapOptionsMessage();
        city.compassEnabled = false;
        // The combined Gravity flags are an int, widened to the long the options message carries.
        city.logoGravity = (long) (Gravity.TOP | Gravity.END);
        city.minZoom = 10.0;
        MapOptionsMessage country = new MapOptionsMessage();
        country.rotateGesturesEnabled = false;
        country.tiltGesturesEnabled = false;
        country.attributionEnabled = false;
        country.cameraTargetBounds = Arrays.asList(46.4, 9.5, 49.0, 17.2);
        // The first style has only a background layer; the second adds an empty GeoJSON source and
        // a line layer drawn from it.
        List<CreationParams> params = Arrays.asList(
                new CreationParams("{\"version\":8,\"name\":\"City\",\"sources\":{},\"layers\":[{\"id\":\"land\",\"type\":\"background\",\"paint\":{\"background-color\":\"#f2efe9\"}}]}",
                        city, new CameraPositionMessage(new LatLngPosition(48.2082, 16.3738), 14.0, 0.0, 0.0), true, null, false),
                new CreationParams("{\"version\":8,\"name\":\"Country\",\"sources\":{\"borders\":{\"type\":\"geojson\",\"data\":{\"type\":\"FeatureCollection\",\"features\":[]}}},\"layers\":[{\"id\":\"borders\",\"type\":\"line\",\"source\":\"borders\"}]}",
                        country, new CameraPositionMessage(new LatLngPosition(47.5, 13.5), 6.5, 30.0, 45.0), false, null, true));

        List<MapHost> maps = new ArrayList<>();
        for (int id = 0; id < params.size(); id++) {
            // Encoded with the same codec the plugin decodes, as Flutter would pass them.
            ByteBuffer args = MapApiCodecs.codec().encodeMessage(params.get(id));
            // The loop index is the view id, so the second map gets id 1, the id call later
            // appends to channel names.
            maps.add((MapHost) engine.getPlatformViewRegistry().createView(context, MapPlugin.VIEW_TYPE, id, args));
        }
        // Setup posted to the main looper runs only when it is idled, so the printouts come after
        // it.
        shadowOf(Looper.getMainLooper()).idle();

        for (MapHost map : maps) {
            UiSettings ui = map.map.getUiSettings();
            System.out.println("map " + map.id + ":");
            // Null when no target bounds were set, which prints as none.
            LatLngBounds bounds = map.map.getLatLngBoundsForCameraTarget();
            System.out.println("  camera: " + map.map.getCameraPosition());
            System.out.println("  zoom range: " + map.map.getMinZoomLevel() + ".." + map.map.getMaxZoomLevel() + ", target bounds: "
                    + (bounds == null ? "none" : "S " + bounds.getLatSouth() + " W " + bounds.getLonWest() + " N " + bounds.getLatNorth() + " E " + bounds.getLonEast()));
            System.out.println("  ui: compass=" + ui.isCompassEnabled() + " rotate=" + ui.isRotateGesturesEnabled()
                    + " tilt=" + ui.isTiltGesturesEnabled() + " scroll=" + ui.isScrollGesturesEnabled()
                    + " zoom=" + ui.isZoomGesturesEnabled() + " logo=" + ui.isLogoEnabled()
                    + " attribution=" + ui.isAttributionEnabled() + " logoGravity=" + ui.getLogoGravity()
                    + " attributionGravity=" + ui.getAttributionGravity());
            System.out.println("  view: drag=" + map.dragEnabled + " textureView="
                    + (((ViewGroup) map.getView()).getChildAt(0) instanceof TextureView));
            System.out.println("  style: uri=" + map.style.getUri() + " json=" + map.style.getJson());
        }

        // call reads map1, so it must be set before the first call.
        map1 = maps.get(1);
        // Gives the view an 800 by 600 area for the screen-point conversions below.
        map1.getView().layout(0, 0, 800, 600);
        String cities = "{\"type\":\"FeatureCollection\",\"features\":[{\"type\":\"Feature\",\"id\":1,"
                + "\"properties\":{\"name\":\"Salzburg\"},\"geometry\":{\"type\":\"Point\",\"coordinates\":[13.05,47.8]}}]}";
        call(engine, "add a GeoJSON source", "ChannelDispatcher.6", "cities", cities);
        call(engine, "add a circle layer", "ChannelDispatcher.16", "cities", "city-dots", null, null, null, null, null, true,
                Map.of("circle-radius", 6.0, "circle-color", "#c00"));
        call(engine, "read the layer as JSON", "MethodCallHandler.11", "city-dots");
        call(engine, "set feature state", "ChannelDispatcher.26", "cities", "1", Map.of("selected", true), null);
        call(engine, "read feature state", "ChannelDispatcher.28", "cities", "1", null);
        call(engine, "query the source", "MethodCallDispatcher.9", "cities", null, "[\"==\",[\"get\",\"name\"],\"Salzburg\"]");
        call(engine, "move the camera", "MethodCallDispatcher.26",
                new NewCameraPositionUpdate(new CameraPositionMessage(new LatLngPosition(47.8, 13.05), 9.0, 0.0, 0.0)));
        // The reply is a list whose first element is the screen point that the next query uses.
        FocusPoint point = (FocusPoint) call(engine, "Salzburg on screen", "MethodCallDispatcher.23", 47.8, 13.05).get(0);
        call(engine, "query at that point", "MethodCallDispatcher.7", point.x, point.y, List.of("city-dots"), null);
        call(engine, "screen point (0, 0) on the map", "ChannelDispatcher.4", 0.0, 0.0);
    }

    /**
     * Set in opensTwoMaps before any call, whose channel names use its id.
     */
    private MapHost map1;

    /** Sends one host API call to the second map (id 1) and prints its decoded reply. */
    private List<?> call(FlutterEngine engine, String what, String channel, Object... args) {
        Object[] reply = new Object[1];
        // The channel name is the API prefix, the channel label and the map id, so only map 1's
        // handler receives the message.
        engine.getDartExecutor().handleMessageFromDart("app.maplibre.bridge.MapApi." + channel + "." + map1.id,
                MapApiCodecs.codec().encodeMessage(Arrays.asList(args)), bytes -> reply[0] = MapApiCodecs.codec().decodeMessage(bytes));
        // Work the handler posts to the main looper runs here, so the reply is set by the time it
        // is printed.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(what + ": " + reply[0]);
        // Returned so a caller can use parts of the reply, as the screen-point call does.
        return (List<?>) reply[0];
    }
}
