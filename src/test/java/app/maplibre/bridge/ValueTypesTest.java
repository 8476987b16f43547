/*
 * Tests small value types. FeatureKey builds keys and extracts ids from JSON. The camera-update
 * classes compare by value only within the same class. OfflineDownloadEvent takes a final
 * constructor argument that drops fields. Expected events are built with the event helper, which
 * leaves the code, message and mask null.
 */
package app.maplibre.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;

public class ValueTypesTest {

    @Test
    public void featureKeyJoinsItsPartsAndExtractsIds() {
        // Parts are joined with commas between prefix and suffix; an empty part list gives prefix
        // and suffix alone.
        FeatureKey key = new FeatureKey("layer:", ";end", new ArrayList<>(Arrays.asList("a", "b", "c")), new HashMap<>());
        assertEquals("layer:a,b,c;end", key.buildKey());
        assertEquals("layer:;end", new FeatureKey("layer:", ";end", new ArrayList<>(), new HashMap<>()).buildKey());

        // A numeric id comes back as its text and a string id as is; a missing id, an object id,
        // an array root or null input all give null.
        assertEquals("42", FeatureKey.extractId(JsonParser.parseString("{\"id\": 42}")));
        assertEquals("park", FeatureKey.extractId(JsonParser.parseString("{\"id\": \"park\"}")));
        assertNull(FeatureKey.extractId(JsonParser.parseString("{\"name\": \"x\"}")));
        assertNull(FeatureKey.extractId(JsonParser.parseString("{\"id\": {\"a\": 1}}")));
        assertNull(FeatureKey.extractId(JsonParser.parseString("[1, 2]")));
        assertNull(FeatureKey.extractId(null));
    }

    @Test
    public void valueTypesAreEqualByValueWithinTheirClass() {
        CameraZoomByUpdate zoom = new CameraZoomByUpdate(2, new FocusPoint(10, 20));
        // Equality and hash code cover the nested FocusPoint, so a null focus point makes the
        // update differ.
        assertEquals(zoom, new CameraZoomByUpdate(2, new FocusPoint(10, 20)));
        assertEquals(zoom.hashCode(), new CameraZoomByUpdate(2, new FocusPoint(10, 20)).hashCode());
        assertNotEquals(zoom, new CameraZoomByUpdate(2, null));
        // Equal fields in another class are not equal.
        assertNotEquals(new CameraTiltUpdate(30), new CameraZoomByUpdate(30, null));
        // The int tilt 30 prints as 30.0, so it is held as a double.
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
        // Mask 254 (binary 11111110) leaves only the status: progress, counts, size, code and
        // message all come out null.
        assertEquals(event(OfflineDownloadStatus.SUCCESS, null, null, null, null),
                new OfflineDownloadEvent(OfflineDownloadStatus.SUCCESS, progress, completed, required, size, "code", "message", 254));
        // Mask 224 (binary 11100000) keeps the four numbers and drops only code and message.
        assertEquals(event(OfflineDownloadStatus.PROGRESS, progress, completed, required, size),
                new OfflineDownloadEvent(OfflineDownloadStatus.PROGRESS, progress, completed, required, size, "code", "message", 224));
    }
}
