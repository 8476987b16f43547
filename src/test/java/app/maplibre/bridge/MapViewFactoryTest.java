/*
 * Checks the map view factory registered by MapPlugin. open() encodes the creation params with the
 * API codec and creates view 1 through the engine's platform view registry. It then idles the main
 * looper so the map and its style are ready before anything is checked. The first test confirms
 * that options, camera limits and the style reach the map. The second confirms that params which
 * are not CreationParams fail with IllegalArgumentException.
 */
package app.maplibre.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.Gravity;
import android.view.TextureView;
import android.view.ViewGroup;

import com.google.gson.JsonParser;

import io.flutter.embedding.engine.FlutterEngine;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.maps.UiSettings;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MapViewFactoryTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Opens a map view through the factory that MapPlugin registers, then lets the map get ready. */
    private MapHost open(Object creationParams) {
        FlutterEngine engine = new FlutterEngine(context);
        engine.getPlugins().add(new MapPlugin());
        // The params are encoded with the same codec the factory uses to decode them.
        MapHost host = (MapHost) engine.getPlatformViewRegistry().createView(context, MapPlugin.VIEW_TYPE, 1, MapApiCodecs.codec().encodeMessage(creationParams));
        // Without idling, the map and style set up on the main looper would not exist yet when
        // host is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    @Test
    public void createsAMapWithItsOptionsApplied() {
        MapOptionsMessage options = new MapOptionsMessage();
        options.compassEnabled = false;
        options.rotateGesturesEnabled = false;
        options.tiltGesturesEnabled = false;
        options.zoomGesturesEnabled = false;
        options.logoEnabled = false;
        options.attributionEnabled = false;
        options.forceTextureMode = true;
        options.attributionGravity = (long) (Gravity.TOP | Gravity.END);
        options.logoGravity = (long) (Gravity.TOP | Gravity.START);
        // The camera target 60,30 ends at 50,20, the largest latitude and longitude in this list.
        options.cameraTargetBounds = Arrays.asList(40.0, 10.0, 50.0, 20.0);
        options.minZoom = 3.0;
        options.maxZoom = 15.0;
        String style = "{\"version\":8,\"name\":\"test\",\"sources\":{},\"layers\":[]}";
        // The camera starts outside the bounds and below the zoom range, so both must pull it in.
        CameraPositionMessage camera = new CameraPositionMessage(new LatLngPosition(60.0, 30.0), 1.0, 20.0, 30.0);
        MapHost host = open(new CreationParams(style, options, camera, false, null, false));

        UiSettings ui = host.map.getUiSettings();
        assertFalse(ui.isCompassEnabled() || ui.isRotateGesturesEnabled() || ui.isTiltGesturesEnabled() || ui.isZoomGesturesEnabled());
        // Scroll gestures were not turned off, so they stay enabled while the other four are
        // disabled.
        assertTrue(ui.isScrollGesturesEnabled());
        assertFalse(ui.isLogoEnabled() || ui.isAttributionEnabled());
        assertEquals(Gravity.TOP | Gravity.END, ui.getAttributionGravity());
        assertEquals(Gravity.TOP | Gravity.START, ui.getLogoGravity());
        CameraPosition position = host.map.getCameraPosition();
        assertEquals("50.0 20.0 3.0 20.0 30.0", position.target.getLatitude() + " " + position.target.getLongitude() + " " + position.zoom + " " + position.tilt + " " + position.bearing);
        assertEquals(15.0, host.map.getMaxZoomLevel(), 0.0);
        // With forceTextureMode set, the map view's first child is a TextureView.
        assertTrue(((ViewGroup) host.getView()).getChildAt(0) instanceof TextureView);
        assertFalse(host.dragEnabled);
        // Both JSON strings are parsed, so the loaded style may differ in key order or spacing and
        // still match.
        assertEquals(JsonParser.parseString(style), JsonParser.parseString(host.style.getJson()));
        // The host must be registered among its own lifecycle's observers.
        assertTrue(host.lifecycle.observers.contains(host));
    }

    @Test
    public void otherCreationParamsEndInTheErrorPath() {
        // A bare string in place of CreationParams makes creation throw. The message must match
        // exactly.
        IllegalArgumentException error = assertThrows(IllegalArgumentException.class, () -> open("a style"));
        assertEquals("The creation params of a map are a PgCreationParams, not a style.", error.getMessage());
    }
}
