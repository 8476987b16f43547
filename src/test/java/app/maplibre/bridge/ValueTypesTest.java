package app.maplibre.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;

public class ValueTypesTest {

    @Test
    public void featureKeyJoinsItsPartsAndExtractsIds() {
        FeatureKey key = new FeatureKey("layer:", ";end", new ArrayList<>(Arrays.asList("a", "b", "c")), new HashMap<>());
        assertEquals("layer:a,b,c;end", key.buildKey());
        assertEquals("layer:;end", new FeatureKey("layer:", ";end", new ArrayList<>(), new HashMap<>()).buildKey());

        assertEquals("42", FeatureKey.extractId(JsonParser.parseString("{\"id\": 42}")));
        assertEquals("park", FeatureKey.extractId(JsonParser.parseString("{\"id\": \"park\"}")));
        assertNull(FeatureKey.extractId(JsonParser.parseString("{\"name\": \"x\"}")));
        assertNull(FeatureKey.extractId(JsonParser.parseString("{\"id\": {\"a\": 1}}")));
        assertNull(FeatureKey.extractId(JsonParser.parseString("[1, 2]")));
        assertNull(FeatureKey.extractId(null));
    }

    @Test
    public void valueTypesAreEqualByValueWithinTheirClass() {
        FocusPoint focus = new FocusPoint(10, 20);
        LatLngPosition here = new LatLngPosition(52.5, 13.4);
        Object[][] pairs = {
            {new CameraTiltUpdate(30), new CameraTiltUpdate(30), new CameraTiltUpdate(31)},
            {new CameraZoomByUpdate(2, focus), new CameraZoomByUpdate(2, new FocusPoint(10, 20)), new CameraZoomByUpdate(2, null)},
            {new NewCameraPositionUpdate(new CameraPositionMessage(here, 3, 0, 0)),
                new NewCameraPositionUpdate(new CameraPositionMessage(new LatLngPosition(52.5, 13.4), 3, 0, 0)),
                new NewCameraPositionUpdate(new CameraPositionMessage(here, 4, 0, 0))},
            {new FeatureTap("f1", focus, here, "roads"), new FeatureTap("f1", focus, here, "roads"), new FeatureTap("f2", focus, here, "roads")},
            {new FeatureDrag(1L, focus, here, here, here, "start"), new FeatureDrag(1L, focus, here, here, here, "start"), new FeatureDrag(1L, focus, here, here, here, "end")},
            {new UserLocation(5L, here, 1.0, 2.0, 3.0, 4.0, 5.0), new UserLocation(5L, here, 1.0, 2.0, 3.0, 4.0, 5.0), new UserLocation(6L, here, 1.0, 2.0, 3.0, 4.0, 5.0)},
            {new UserHeading(1.0, 2.0, 3.0, 4.0, 5.0, 6.0, 7L), new UserHeading(1.0, 2.0, 3.0, 4.0, 5.0, 6.0, 7L), new UserHeading(1.0, 2.0, 3.0, 4.0, 5.0, 6.0, 8L)},
            {new CreationParams("style", null, null, true, 500L, false), new CreationParams("style", null, null, true, 500L, false), new CreationParams("style", null, null, false, 500L, false)},
            {event(OfflineDownloadStatus.PROGRESS, 50.0, 5L, 10L, 100L), event(OfflineDownloadStatus.PROGRESS, 50.0, 5L, 10L, 100L),
                event(OfflineDownloadStatus.SUCCESS, 50.0, 5L, 10L, 100L)},
        };
        for (Object[] pair : pairs) {
            assertEquals(pair[0], pair[1]);
            assertEquals(pair[0].hashCode(), pair[1].hashCode());
            assertNotEquals(pair[0], pair[2]);
            assertTrue(pair[0].toString(), pair[0].toString().startsWith("Pg"));
        }
        // Equal fields in another class are not equal.
        assertNotEquals(new CameraTiltUpdate(30), new CameraZoomByUpdate(30, null));
        assertEquals("PgCameraUpdateTiltTo(tilt=30.0)", new CameraTiltUpdate(30).toString());
    }

    private static OfflineDownloadEvent event(OfflineDownloadStatus status, Double progress, Long completed, Long required, Long size) {
        return new OfflineDownloadEvent(status, progress, completed, required, size, null, null, (Object) null);
    }

    @Test
    public void offlineDownloadEventMaskDropsFields() {
        Double progress = 40.0;
        Long completed = 4L;
        Long required = 10L;
        Long size = 512L;
        assertEquals(event(OfflineDownloadStatus.SUCCESS, null, null, null, null),
                new OfflineDownloadEvent(OfflineDownloadStatus.SUCCESS, progress, completed, required, size, "code", "message", 254));
        assertEquals(event(OfflineDownloadStatus.PROGRESS, progress, completed, required, size),
                new OfflineDownloadEvent(OfflineDownloadStatus.PROGRESS, progress, completed, required, size, "code", "message", 224));
    }
}
