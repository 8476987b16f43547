package app.maplibre.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.messaging.Reply;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.maplibre.android.style.layers.FillLayer;
import org.maplibre.android.style.layers.SymbolLayer;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import properties.LayerProperty;

/** The style calls run directly on a map made by MapViewFactory, with a recording reply. */
@RunWith(RobolectricTestRunner.class)
public class StyleCallsTest {
    private static final String STYLE = "{\"version\":8,\"sources\":{},\"layers\":[]}";
    private static final Map<String, Object> PARKS = Map.of("type", "geojson", "data", Map.of("type", "FeatureCollection",
        "features", List.of(feature("1", "park"), feature("2", "lake"))));

    private MapHostApiImpl api;

    private static Map<String, Object> feature(String id, String kind) {
        return Map.of("type", "Feature", "id", id, "properties", Map.of("kind", kind, "name", "N" + id),
            "geometry", Map.of("type", "Point", "coordinates", List.of(1.0, 2.0)));
    }

    @Before
    public void openMap() {
        MapViewFactory factory = new MapViewFactory(new io.flutter.embedding.engine.dart.DartExecutor(),
            new MultiPurposeHolder(1, new ContextUtils(new androidx.lifecycle.l_2())));
        MapHost host = factory.createMap(RuntimeEnvironment.getApplication(), 1, new CreationParams(STYLE, new MapOptionsMessage(), null, false, null, false));
        shadowOf(Looper.getMainLooper()).idle();
        api = new MapHostApiImpl(host);
    }

    private static final class Recorder implements Reply {
        Object value;
        String code;

        public void success(Object value) { this.value = value; }
        public void error(String code, String message, Object details) { this.code = code; }
        public void notImplemented() { code = "notImplemented"; }
    }

    private static Recorder run(Function1 call) {
        Recorder reply = new Recorder();
        call.invoke(reply);
        return reply;
    }

    @Test
    public void sourcesAreAddedDescribedAndRemoved() {
        assertNull(run(new StyleObjectCall(api, "parks", PARKS, 0)).code);
        assertTrue(((String) run(new StyleCallHandler(api, "parks", 5)).value).contains("\"type\":\"geojson\""));
        assertEquals("UNSUPPORTED_SOURCE_TYPE", run(new StyleObjectCall(api, "v", Map.of("type", "video"), 0)).code);
        assertEquals("INVALID_ARGUMENT", run(new StyleObjectCall(api, "i", Map.of("type", "image", "url", "x.png"), 0)).code);
        Map<String, Object> image = Map.of("type", "image", "url", "https://e.org/a.png", "coordinates",
            List.of(List.of(0.0, 1.0), List.of(1.0, 1.0), List.of(1.0, 0.0), List.of(0.0, 0.0)));
        assertNull(run(new StyleObjectCall(api, "img", image, 0)).code);
        LatLngPosition corner = new LatLngPosition(5.0, 6.0);
        assertNull(run(new StyleSourceTask(api, "img", null, null, new QuadCoordinates(corner, corner, corner, corner), 0)).code);
        assertTrue(((String) run(new StyleCallHandler(api, "img", 5)).value).contains("[[6.0,5.0],[6.0,5.0]"));
        assertNull(run(new StyleSourceTask(api, "tiles", "https://t/{z}/{x}/{y}.png", 2.0, 10.0, 1)).code);
        assertEquals("SOURCE_ALREADY_EXISTS", run(new StyleSourceTask(api, "tiles", "https://t/{z}/{x}/{y}.png", null, null, 1)).code);
        assertTrue(((String) run(new StyleCallHandler(api, "tiles", 5)).value).contains("\"minzoom\":2.0"));
        assertNull(run(new StyleCallHandler(api, "tiles", 3)).code);
        assertNull(api.mapHost.style.l("tiles"));
    }

    @Test
    public void layersAreStyledDescribedAndRemoved() {
        run(new StyleObjectCall(api, "parks", PARKS, 0));
        FillLayer fill = new FillLayer("fill", "parks");
        fill.setFilter(MapHost.parseFilter(Converters.parseJson("[\"==\",[\"get\",\"kind\"],\"park\"]")));
        api.mapHost.style.addLayer(fill);
        assertNull(run(new StyleObjectCall(api, "fill", Map.of("fill-color", "#0f0", "visibility", "none"), 1)).code);
        assertEquals("INVALID_ARGUMENT", run(new StyleObjectCall(api, "fill", Map.of("line-width", 2), 1)).code);
        assertEquals(Boolean.FALSE, run(new StyleCallHandler(api, "fill", 2)).value);
        assertEquals(fill.nativeGetFilter(), Converters.parseJson((String) run(new StyleCallHandler(api, "fill", 6)).value));
        assertEquals("{\"id\":\"fill\",\"type\":\"fill\",\"source\":\"parks\",\"filter\":[\"==\",[\"get\",\"kind\"],\"park\"],"
            + "\"paint\":{\"fill-color\":\"#0f0\"},\"layout\":{\"visibility\":\"none\"}}", run(new StyleCallHandler(api, "fill", 7)).value);
        assertNull(run(new StyleCallHandler(api, "fill", 0)).code);
        assertEquals("LAYER_NOT_FOUND", run(new StyleCallHandler(api, "fill", 0)).code);
        assertNull(run(new StyleCallHandler(api, "fill", 2)).value);
    }

    @Test
    public void labelsAreLocalized() {
        SymbolLayer labels = new SymbolLayer("labels", "parks");
        labels.h(new LayerProperty("text-field", "{name}"));
        api.mapHost.style.addLayer(labels);
        assertNull(run(new StyleCallHandler(api, "de", 1)).code);
        assertEquals("[\"coalesce\",[\"get\",\"name:de\"],[\"get\",\"name\"]]", labels.L().b.toString());
    }

    @Test
    public void featureStateIsSetReadAndRemoved() {
        run(new StyleObjectCall(api, "parks", PARKS, 0));
        assertNull(run(new StyleSourceTask(api, "parks", "1", Map.of("hover", true), null, 3)).code);
        assertEquals("{\"hover\":true}", run(new FeatureQueryCall(api, "parks", "1", null, 0)).value);
        assertEquals("INVALID_ARGUMENT", run(new StyleSourceTask(api, "parks", "1", Map.of("x", Double.NaN), null, 3)).code);
        assertEquals("INVALID_ARGUMENT", run(new StyleSourceTask(api, "parks", null, "hover", null, 2)).code);
        assertNull(run(new StyleSourceTask(api, "parks", "1", "hover", null, 2)).code);
        assertEquals("{}", run(new FeatureQueryCall(api, "parks", "1", null, 0)).value);
        assertNull(run(new StyleSourceTask(api, "parks", "1", null, null, 2)).code);
        assertNull(run(new FeatureQueryCall(api, "parks", "1", null, 0)).value);
        assertEquals("SOURCE_NOT_FOUND", run(new FeatureQueryCall(api, "none", "1", null, 0)).code);
    }

    @Test
    public void sourceFeaturesAreQueried() {
        run(new StyleObjectCall(api, "parks", PARKS, 0));
        List<?> parks = (List<?>) run(new FeatureQueryCall(api, "parks", null, "[\"==\",[\"get\",\"kind\"],\"park\"]", 1)).value;
        assertEquals(1, parks.size());
        assertTrue(((String) parks.get(0)).contains("\"kind\":\"park\""));
        assertEquals(2, ((List<?>) run(new FeatureQueryCall(api, "parks", null, null, 1)).value).size());
        assertEquals("INVALID_FILTER", run(new FeatureQueryCall(api, "parks", null, "[\"==\",", 1)).code);
        assertEquals("INVALID_FILTER", run(new FeatureQueryCall(api, "parks", null, "[\"frob\",1]", 1)).code);
    }

    @Test
    public void pointsAreConverted() {
        FocusPoint point = (FocusPoint) run(new ScreenCoordinateFunction(api, 10.0, 20.0, 1)).value;
        LatLngPosition back = (LatLngPosition) run(new ScreenCoordinateFunction(api, point.x, point.y, 0)).value;
        assertEquals(10.0, back.latitude, 1e-6);
        assertEquals(20.0, back.longitude, 1e-6);
        assertEquals("INVALID_ARGUMENT", run(new ScreenCoordinateFunction(api, Double.NaN, 0.0, 0)).code);
        assertEquals("INVALID_ARGUMENT", run(new ScreenCoordinateFunction(api, 0.0, Double.POSITIVE_INFINITY, 1)).code);
    }
}
