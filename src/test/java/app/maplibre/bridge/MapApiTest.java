/*
 * Sends each map call on the channel "app.maplibre.bridge.MapApi.<dispatcher>.<kind>.7", where 7
 * is the view id from openMap and kind is a number or "default". Replies decode to a one-element
 * list on success, or to a three-element list holding code, message and details on failure.
 * openMap builds a fresh engine, plugin and 800x600 map before each test. ready() runs the main
 * looper, so queued work completes and replies arrive. Most tests call ready() first so the style
 * is loaded, then check the results through replies and through host's map and style directly.
 */
package app.maplibre.bridge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;

import com.google.gson.JsonParser;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MessageCodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every call goes as Dart sends it: encoded, through its registered channel, and the reply decoded. */
@RunWith(RobolectricTestRunner.class)
public class MapApiTest {
    /**
     * The three dispatcher segments of a channel name. MCH, MCD and CD only shorten these strings.
     */
    private static final String MCH = "MethodCallHandler";
    private static final String MCD = "MethodCallDispatcher";
    private static final String CD = "ChannelDispatcher";
    /**
     * The smallest valid style, with no sources or layers, which every map in this class opens
     * with.
     */
    private static final String STYLE = "{\"version\":8,\"sources\":{},\"layers\":[]}";
    /**
     * Feature 1 (kind park, at 0,0) and feature 2 (kind lake, at latitude 40) let tests tell
     * rendered queries from source queries. The fill layer keeps only kind park.
     */
    private static final Map<String, Object> PARKS = Map.of("type", "geojson", "data", Map.of("type", "FeatureCollection",
        "features", List.of(feature(1, "park", 0.0, 0.0), feature(2, "lake", 0.0, 40.0))));
    /**
     * The first two elements of the error reply a call receives before the style has finished
     * loading.
     */
    private static final List<Object> NOT_READY = List.of("STYLE_NOT_READY",
        "Style is null or not fully loaded. Has onStyleLoaded() already been invoked?");

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * One codec both encodes arguments and decodes replies, message classes such as FocusPoint and
     * CameraPositionMessage included.
     */
    private final MessageCodec<Object> codec = MapApiCodecs.codec();
    private FlutterEngine engine;
    /**
     * The view created for id 7. Tests read its map and style to confirm what a call changed.
     */
    private MapHost host;

    private static Map<String, Object> feature(int id, String kind, double lng, double lat) {
        // The coordinates are in longitude, latitude order, as GeoJSON requires.
        return Map.of("type", "Feature", "id", id, "properties", Map.of("kind", kind),
            "geometry", Map.of("type", "Point", "coordinates", List.of(lng, lat)));
    }

    @Before
    public void openMap() {
        engine = new FlutterEngine(context);
        engine.getPlugins().add(new MapPlugin());
        // The camera targets 0,0 at zoom 2 with tilt and bearing 0.
        // pointsAreConvertedBetweenScreenAndMap depends on this centre.
        CameraPositionMessage camera = new CameraPositionMessage(new LatLngPosition(0, 0), 2, 0, 0);
        ByteBuffer params = codec.encodeMessage(new CreationParams(STYLE, new MapOptionsMessage(), camera, true, null, false));
        // The id 7 here must match the ".7" that call appends to every channel name.
        host = (MapHost) engine.getPlatformViewRegistry().createView(context, MapPlugin.VIEW_TYPE, 7, params);
        // The layout gives the map its size, so screen conversions and rectangle queries have an
        // 800x600 frame. For example, 0,0 maps to 400,300.
        host.getView().layout(0, 0, 800, 600);
    }

    private void ready() {
        // idle runs every task already queued on the main looper, including style loading and
        // pending replies.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sends one call and answers its decoded reply: [value] or [code, message, details]. */
    private List<?> call(String dispatcher, Object kind, Object... args) {
        Object[] reply = new Object[1];
        engine.getDartExecutor().handleMessageFromDart("app.maplibre.bridge.MapApi." + dispatcher + "." + kind + ".7",
            codec.encodeMessage(Arrays.asList(args)), bytes -> reply[0] = codec.decodeMessage(bytes));
        ready();
        return (List<?>) reply[0];
    }

    private Object value(String dispatcher, Object kind, Object... args) {
        List<?> reply = call(dispatcher, kind, args);
        // The assert message prints the whole reply, so an unexpected error triple shows its code
        // and text.
        assertEquals(reply.toString(), 1, reply.size());
        return reply.get(0);
    }

    private static String code(List<?> reply) {
        // Only error replies have three elements. Any other size yields "none", so a success
        // compares unequal to every error code.
        return reply.size() == 3 ? (String) reply.get(0) : "none";
    }

    private void addParks() {
        // Kind 17 adds source "parks". Kind 14 then adds layer "fill" on it, with the kind == park
        // filter and a green fill-color.
        value(CD, 17, "parks", PARKS);
        value(CD, 14, "parks", "fill", null, null, null, null, "[\"==\",[\"get\",\"kind\"],\"park\"]", true, Map.of("fill-color", "#0f0"));
    }

    private static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Yields a 2x2 PNG. The quality value 100 is ignored for PNG because the format is
        // lossless.
        Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void callsWaitForTheStyle() {
        // The map and its style are ready only once the main looper has run, after this first call.
        assertEquals(NOT_READY, call(CD, 17, "parks", PARKS).subList(0, 2));
        // The first call's own ready() has let the style load, so the same request now succeeds
        // with a null value.
        assertNull(value(CD, 17, "parks", PARKS));
    }

    @Test
    public void layersAndSourcesAreRemoved() {
        ready();
        addParks();
        // Removing a layer succeeds once. Repeating it on the same id returns the LAYER_NOT_FOUND
        // code.
        assertNull(value(MCD, "default", "fill"));
        assertEquals("LAYER_NOT_FOUND", code(call(MCD, "default", "fill")));
        assertNull(value(MCD, 25, "parks"));
        // Source removal is confirmed on the style itself, not only by the null reply.
        assertNull(host.style.getSource("parks"));
    }

    @Test
    public void styleObjectsAreDescribedAndLocalized() {
        ready();
        addParks();
        // Both sides are parsed, so key order and spacing do not matter. The description also
        // carries the layout's visibility.
        assertEquals(JsonParser.parseString("{\"id\":\"fill\",\"type\":\"fill\",\"source\":\"parks\","
            + "\"filter\":[\"==\",[\"get\",\"kind\"],\"park\"],\"paint\":{\"fill-color\":\"#0f0\"},\"layout\":{\"visibility\":\"visible\"}}"),
            JsonParser.parseString((String) value(MCH, 11, "fill")));
        assertTrue(((String) value(MCH, 12, "parks")).contains("\"type\":\"geojson\""));
        assertEquals(JsonParser.parseString("[\"==\",[\"get\",\"kind\"],\"park\"]"), JsonParser.parseString((String) value(CD, 3, "fill")));
        assertEquals(Boolean.TRUE, value(MCH, 7, "fill"));
        // A missing layer yields a null value here. The CD kind 3 call below reports
        // LAYER_NOT_FOUND_ERROR instead.
        assertNull(value(MCH, 7, "missing"));
        assertEquals("LAYER_NOT_FOUND_ERROR", code(call(CD, 3, "missing")));
        value(CD, 11, "parks", "labels", null, null, null, null, null, false, Map.of("text-field", "{name}"));
        assertNull(value(MCH, 17, "de"));
        // After kind 17 with "de", the labels layer's description refers to name:de.
        assertTrue(((String) value(MCH, 11, "labels")).contains("name:de"));
    }

    @Test
    public void sourcesOfEachTypeAndLayersWithPropertiesAreAdded() {
        ready();
        List<List<Double>> corners = List.of(List.of(0.0, 1.0), List.of(1.0, 1.0), List.of(1.0, 0.0), List.of(0.0, 0.0));
        // Each source is keyed by its own type, so the loop can check the described type against
        // the key.
        Map<String, Map<String, Object>> sources = Map.of(
            "vector", Map.of("type", "vector", "url", "https://tiles.test/v.json"),
            "raster", Map.of("type", "raster", "tiles", List.of("https://tiles.test/{z}/{x}/{y}.png"), "tileSize", 256.0),
            "raster-dem", Map.of("type", "raster-dem", "url", "https://tiles.test/dem.json"),
            "image", Map.of("type", "image", "url", "https://tiles.test/a.png", "coordinates", corners),
            "geojson", PARKS);
        for (Map.Entry<String, Map<String, Object>> source : sources.entrySet()) {
            assertNull(value(CD, 17, source.getKey(), source.getValue()));
            assertTrue(((String) value(MCH, 12, source.getKey())).contains("\"type\":\"" + source.getKey() + "\""));
        }
        // A type outside the five above returns UNSUPPORTED_SOURCE_TYPE.
        assertEquals("UNSUPPORTED_SOURCE_TYPE", code(call(CD, 17, "video", Map.of("type", "video"))));
        assertNull(value(MCD, 27, "osm", "https://tiles.test/osm.json", 2.0, 10.0));
        assertNull(value(MCD, 28, "dem", "https://tiles.test/dem2.json", "terrarium", null, null));
        assertNull(value(CD, 22, "streets", "https://tiles.test/streets.json", null, null, Map.of()));
        // Each of the three calls above added a source under the id given as its first argument.
        assertTrue(host.style.getSource("osm") != null && host.style.getSource("dem") != null && host.style.getSource("streets") != null);

        // The 1.0 and 12.0 arguments fill two slots among the positional layer arguments. Only
        // circle-radius is checked afterwards.
        assertNull(value(CD, 16, "geojson", "dots", null, null, 1.0, 12.0, null, false, Map.of("circle-radius", 4.0)));
        assertNull(value(CD, 10, "geojson", "lines", "dots", null, null, null, null, false, Map.of("line-width", 2.0)));
        assertNull(value(CD, 19, "raster", "satellite", null, null, null, Map.of("raster-opacity", 0.5)));
        assertTrue(((String) value(MCH, 11, "dots")).contains("\"circle-radius\":4.0"));
        // Setting a property merges it: the later description holds circle-color, while
        // circle-radius was set before.
        assertNull(value(CD, 12, "dots", Map.of("circle-color", "#f00")));
        assertTrue(((String) value(MCH, 11, "dots")).contains("\"circle-color\":\"#f00\""));
        // A line property set on a circle layer is refused with INVALID_ARGUMENT.
        assertEquals("INVALID_ARGUMENT", code(call(CD, 12, "dots", Map.of("line-width", 2.0))));
        assertEquals("LAYER_NOT_FOUND", code(call(CD, 12, "missing", Map.of("circle-color", "#f00"))));
    }

    @Test
    public void imageSourcesAndStyleImagesTakeImageBytes() {
        ready();
        LatLngPosition corner = new LatLngPosition(5.0, 6.0);
        QuadCoordinates quad = new QuadCoordinates(corner, corner, corner, corner);
        byte[] png = png();
        // Image bytes travel with their length as a long, followed by the four corners.
        assertNull(value(MCD, 20, "photo", png, (long) png.length, quad));
        assertNull(value(MCD, 22, "photo", png, (long) png.length, new QuadCoordinates(corner, corner, corner, new LatLngPosition(1, 2))));
        // The new fourth corner, latitude 1 and longitude 2, appears as [2.0,1.0] because the
        // description uses longitude, latitude order.
        assertTrue(((String) value(MCH, 12, "photo")).contains("[2.0,1.0]"));
        // Updating an image source that does not exist fails with SOURCE_NOT_FOUND.
        assertEquals("SOURCE_NOT_FOUND", code(call(MCD, 22, "none", png, (long) png.length, null)));
        assertNull(value(MCD, 19, "marker", png, (long) png.length, false, null));
        assertTrue(host.style.getImage("marker") != null);
    }

    @Test
    public void featureStateIsSetReadAndRemoved() {
        ready();
        addParks();
        assertNull(value(CD, 26, "parks", "1", Map.of("hover", true), null));
        // Feature state is read back as a JSON string. Removing the only key, hover, leaves "{}".
        assertEquals("{\"hover\":true}", value(CD, 28, "parks", "1", null));
        assertNull(value(CD, 27, "parks", "1", "hover", null));
        assertEquals("{}", value(CD, 28, "parks", "1", null));
        // A null feature id and a NaN state value are both rejected with INVALID_ARGUMENT.
        assertEquals("INVALID_ARGUMENT", code(call(CD, 27, "parks", null, "hover", null)));
        assertEquals("INVALID_ARGUMENT", code(call(CD, 26, "parks", "1", Map.of("x", Double.NaN), null)));
        assertEquals("SOURCE_NOT_FOUND", code(call(CD, 28, "none", "1", null)));
    }

    @Test
    public void featuresAreQueriedAtAPointInARectangleAndInASource() {
        ready();
        addParks();
        // The park sits at 0,0, so its screen point is where the point query below finds it.
        FocusPoint park = (FocusPoint) value(MCD, 23, 0.0, 0.0);
        List<?> atPoint = (List<?>) value(MCD, 7, park.x, park.y, List.of("fill"), null);
        assertEquals(1, atPoint.size());
        assertTrue(((String) atPoint.get(0)).contains("\"kind\":\"park\""));
        // The extra filter keeps only the lake, which is not at this point, so the result is
        // empty.
        assertEquals(List.of(), value(MCD, 7, park.x, park.y, List.of("fill"), "[\"==\",[\"get\",\"kind\"],\"lake\"]"));
        // The rectangle covers the whole 800x600 view. It finds one feature because the fill layer
        // renders only the park.
        assertEquals(1, ((List<?>) value(MCD, 8, 0.0, 0.0, 800.0, 600.0, List.of(), null)).size());
        // Source queries ignore the layer filter, so both features come back until the lake filter
        // narrows them to one.
        assertEquals(2, ((List<?>) value(MCD, 9, "parks", null, null)).size());
        assertEquals(1, ((List<?>) value(MCD, 9, "parks", null, "[\"==\",[\"get\",\"kind\"],\"lake\"]")).size());
        assertEquals("INVALID_FILTER", code(call(MCD, 9, "parks", null, "[\"==\",")));
        // Malformed JSON and an unknown operator both end in INVALID_FILTER.
        assertEquals("INVALID_FILTER", code(call(MCD, 7, park.x, park.y, List.of(), "[\"frob\",1]")));
    }

    @Test
    public void pointsAreConvertedBetweenScreenAndMap() {
        ready();
        FocusPoint center = (FocusPoint) value(MCD, 23, 0.0, 0.0);
        // The camera targets 0,0, so that point lands at the middle of the 800x600 layout.
        assertEquals(400.0, center.x, 1e-6);
        assertEquals(300.0, center.y, 1e-6);
        LatLngPosition back = (LatLngPosition) value(CD, 4, 500.0, 200.0);
        // Screen to map and back must return the starting pixel 500,200 within 1e-6.
        FocusPoint again = (FocusPoint) value(MCD, 23, back.latitude, back.longitude);
        assertEquals(500.0, again.x, 1e-6);
        assertEquals(200.0, again.y, 1e-6);
        // The array form converts many points at once, as x,y pairs.
        assertArrayEquals(new double[] {400, 300}, (double[]) value(MCD, 24, new double[] {0, 0}), 1e-6);
        assertEquals("INVALID_ARGUMENT", code(call(CD, 4, Double.NaN, 0.0)));
        assertEquals("INVALID_ARGUMENT", code(call(MCD, 23, 0.0, Double.POSITIVE_INFINITY)));
    }

    @Test
    public void theCameraMovesAnimatesAndEases() {
        ready();
        CameraPositionMessage target = new CameraPositionMessage(new LatLngPosition(10, 20), 5, 0, 0);
        assertEquals(Boolean.TRUE, value(MCD, 26, new NewCameraPositionUpdate(target)));
        assertEquals(target, value(MCD, 6));
        // A zoom-by of 2 from the target's zoom 5 gives 7, checked on the next line.
        assertEquals(Boolean.TRUE, value(MCD, 14, new CameraZoomByUpdate(2, null), 0L));
        assertEquals(7.0, ((CameraPositionMessage) value(MCD, 6)).zoom, 1e-9);
        assertEquals(Boolean.TRUE, value(MCH, 18, new CameraTiltUpdate(30), 200L, EasingType.LINEAR));
        assertEquals(30.0, ((CameraPositionMessage) value(MCD, 6)).tilt, 1e-9);
        assertEquals(new LatLngPosition(10, 20), value(MCD, 17));
        // A negative duration of -1 yields the code "error".
        assertEquals("error", code(call(MCD, 14, new CameraTiltUpdate(10), -1L)));
    }

    @Test
    public void snapshotsAndMapOptions() {
        ready();
        byte[] snapshot = (byte[]) value(MCH, 8, 40L, 30L);
        // Bytes 1 to 3 of a PNG file are the ASCII letters P, N and G.
        assertTrue(snapshot.length > 8 && snapshot[1] == 'P' && snapshot[2] == 'N' && snapshot[3] == 'G');
        MapOptionsMessage options = new MapOptionsMessage();
        options.compassEnabled = false;
        options.zoomGesturesEnabled = false;
        options.maxZoom = 9.0;
        value(MCD, 2, options);
        // Options sent after creation reach both the UI settings and the zoom limit.
        assertFalse(host.map.getUiSettings().isCompassEnabled() || host.map.getUiSettings().isZoomGesturesEnabled());
        assertEquals(9.0, host.map.getMaxZoomLevel(), 0);
    }

    @Test
    public void styleAndLayerQueries() {
        ready();
        addParks();
        assertEquals(List.of("fill"), value(MCH, 9));
        assertEquals(List.of("parks"), value(MCH, 10));
        assertEquals(List.of("fill"), value(MCH, "default"));
        assertTrue(((String) value(MCH, 1)).contains("\"parks\""));
        assertEquals("\"#0f0\"", value(MCD, 3, "fill", "fill-color"));
        value(CD, 16, "parks", "dots", null, null, null, null, null, false, Map.of());
        // Moving dots next to fill returns true and places dots ahead of fill in the layer list
        // below.
        assertEquals(Boolean.TRUE, value(MCD, 0, "dots", "fill"));
        assertEquals(List.of("dots", "fill"), value(MCH, 9));
        // A missing target layer makes the same kind of call on MCD 1 return false.
        assertEquals(Boolean.FALSE, value(MCD, 1, "dots", "missing"));
        assertNull(value(CD, 1, "fill", "[\"==\",[\"get\",\"kind\"],\"lake\"]"));
        assertTrue(((String) value(CD, 3, "fill")).contains("lake"));
        // Turning visibility off makes MCH kind 7 report false, where it reported true in an
        // earlier test.
        assertNull(value(MCH, 3, "fill", false));
        assertEquals(Boolean.FALSE, value(MCH, 7, "fill"));
        // Only the id without a layer, "missing", is returned from the two given.
        assertEquals(List.of("missing"), value(MCH, 4, List.of("fill", "missing"), true));
    }

    @Test
    public void geoJsonDataIsReplaced() {
        ready();
        addParks();
        // Empty collection data replaces the parks features, so the next source query finds none.
        assertNull(value(CD, 0, "parks", "{\"type\":\"FeatureCollection\",\"features\":[]}"));
        assertEquals(List.of(), value(MCD, 9, "parks", null, null));
        // Data made of one Feature, not a collection, leaves one feature in the source.
        assertNull(value(CD, 25, "parks", "{\"type\":\"Feature\",\"id\":5,\"properties\":{},\"geometry\":{\"type\":\"Point\",\"coordinates\":[1,1]}}"));
        assertEquals(1, ((List<?>) value(MCD, 9, "parks", null, null)).size());
        assertNull(value(CD, 6, "more", "{\"type\":\"FeatureCollection\",\"features\":[]}"));
        assertTrue(host.style.getSource("more") != null);
    }

    @Test
    public void cameraHelpers() {
        ready();
        assertNull(value(MCD, 15));
        // From zoom 2, MCD 15 gives 3 and CD 24 brings it back to 2: one step each way.
        assertEquals(3.0, ((CameraPositionMessage) value(MCD, 6)).zoom, 1e-9);
        assertNull(value(CD, 24));
        assertEquals(2.0, ((CameraPositionMessage) value(MCD, 6)).zoom, 1e-9);
        assertEquals(Boolean.TRUE, value(CD, 20, 4.0, null));
        assertEquals(4.0, ((CameraPositionMessage) value(MCD, 6)).zoom, 1e-9);
        assertTrue((Double) value(CD, 5, 0.0) > 0);
        // The -10 to 10 bounds must fit, so the visible region reaches at least latitude 10 at the
        // top and -10 at the bottom.
        assertNull(value(CD, 9, -10.0, -10.0, 10.0, 10.0, 0L));
        QuadCoordinates region = (QuadCoordinates) value(MCD, 18);
        assertTrue(region.topLeft.latitude >= 10.0 - 1e-6 && region.bottomRight.latitude <= -10.0 + 1e-6);
        assertNull(value(MCD, 16));
        assertNull(value(MCD, 10));
    }

    @Test
    public void styleSettingsAndImages() {
        ready();
        // The 750 set here reaches the style JSON as its transition duration.
        assertNull(value(MCH, 2, new ConfigMessage(750, 50, false)));
        assertTrue(((String) value(MCH, 1)).contains("\"duration\":750"));
        // A map of names to PNG bytes adds one style image per entry. Kind 13 then removes "pin".
        assertNull(value(CD, "default", Map.of("pin", png(), "flag", png())));
        assertTrue(host.style.getImage("pin") != null && host.style.getImage("flag") != null);
        assertNull(value(MCH, 13, "pin"));
        assertNull(host.style.getImage("pin"));
        assertNull(value(MCD, 4));
        // The whole style is replaced, and the style JSON then carries the new name.
        assertNull(value(CD, 8, new MessagePayload("{\"version\":8,\"name\":\"Other\",\"sources\":{},\"layers\":[]}")));
        assertTrue(((String) value(MCH, 1)).contains("\"Other\""));
        assertNull(value(MCH, 14));
        assertNull(value(MCH, 5));
        assertNull(value(MCH, 16));
    }

    @Test
    public void gesturesAndTilePrefetching() {
        ready();
        // Mode 3 leaves zoom gestures disabled. Mode 9 is refused with INVALID_ARGUMENT.
        assertNull(value(MCH, 15, new ModeMessage(3), false));
        assertFalse(host.map.getUiSettings().isZoomGesturesEnabled());
        assertEquals("INVALID_ARGUMENT", code(call(MCH, 15, new ModeMessage(9), false)));
        assertNull(value(MCD, 21, false));
        assertEquals(Boolean.FALSE, value(CD, 2));
        assertNull(value(CD, 13, 2L));
        // The 2 sent as a long is read back on the map as an int.
        assertEquals(2, host.map.getPrefetchZoomDelta());
    }

    @Test
    public void moreLayerTypesAndSourceSettings() {
        ready();
        addParks();
        assertNull(value(MCH, 6, "fill", 3.0, 9.0));
        // The zoom range 3 to 9 shows up as minzoom in the layer description.
        assertTrue(((String) value(MCH, 11, "fill")).contains("\"minzoom\":3.0"));
        assertNull(value(CD, 15, "parks", "blocks", null, null, null, null, null, false, Map.of("fill-extrusion-height", 10.0)));
        assertNull(value(CD, 23, "parks", "heat", null, null, null, null, null, Map.of("heatmap-radius", 20.0)));
        value(CD, 17, "dem", Map.of("type", "raster-dem", "url", "https://tiles.test/dem.json"));
        assertNull(value(CD, 21, "dem", "relief", null, null, null, Map.of()));
        assertNull(value(CD, 18, "dem", "shade", null, null, null, Map.of()));
        for (String type : List.of("fill-extrusion", "heatmap", "color-relief", "hillshade")) {
            // The layer-type helper must find one layer of each of the four types added above.
            assertTrue(type, host.style.getLayers().stream().anyMatch(layer -> type.equals(LayerConverter.layerType(layer))));
        }
        // A URL replaces the inline data, and the source description then contains it.
        assertNull(value(CD, 7, "parks", "https://data.test/parks.geojson"));
        assertTrue(((String) value(MCH, 12, "parks")).contains("https://data.test/parks.geojson"));
    }

    @Test
    public void clustersAndTheSharedMapCall() {
        ready();
        // The three points lie within 0.002 degrees of each other, close enough at zoom 2 to form
        // one cluster.
        Map<String, Object> points = Map.of("type", "geojson", "cluster", true, "data", Map.of("type", "FeatureCollection",
            "features", List.of(feature(1, "a", 10.0, 10.0), feature(2, "b", 10.001, 10.001), feature(3, "c", 10.002, 10.0))));
        value(CD, 17, "points", points);
        value(CD, 16, "points", "dots", null, null, null, null, null, false, Map.of());
        FocusPoint at = (FocusPoint) value(MCD, 23, 10.0, 10.0);
        List<?> clusters = (List<?>) value(MCD, 7, at.x, at.y, List.of("dots"), null);
        // The cluster id is read from the properties of the first feature returned at the
        // cluster's point.
        long id = JsonParser.parseString((String) clusters.get(0)).getAsJsonObject().getAsJsonObject("properties").get("cluster_id").getAsLong();
        assertTrue(((Number) value(MCD, 11, "points", id)).intValue() > 2);
        assertEquals(3, ((List<?>) value(MCD, 12, "points", id)).size());
        // Asking for the leaves with 2 and 1 returns two of the three points.
        assertEquals(2, ((List<?>) value(MCD, 13, "points", id, 2L, 1L)).size());
        assertNull(value(MCD, 5, Map.of("a", 1L), List.of()));
    }
}
