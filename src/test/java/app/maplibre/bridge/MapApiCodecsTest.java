package app.maplibre.bridge;

import static org.junit.Assert.assertEquals;

import io.flutter.plugin.common.MessageCodec;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class MapApiCodecsTest {
    private final MessageCodec<Object> codec = MapApiCodecs.codec();

    private Object roundTrip(Object value) {
        return codec.decodeMessage(codec.encodeMessage(value));
    }

    @Test
    public void roundTripsTheBridgeTypes() {
        MapOptionsMessage options = new MapOptionsMessage();
        options.compassEnabled = true;
        options.logoGravity = 85L;
        options.cameraTargetBounds = Arrays.asList(-10.0, -20.0, 10.0, 20.0);
        options.maxZoom = 18.5;
        CameraPositionMessage camera = new CameraPositionMessage(new LatLngPosition(52.5, 13.4), 11.0, 30.0, 90.0);
        CreationParams params = new CreationParams("https://demotiles.example/style.json", options, camera, true, 500L, false);

        Object decoded = roundTrip(params);
        // MapOptionsMessage has no equals, so the whole value is compared through its text.
        assertEquals(CreationParams.class, decoded.getClass());
        assertEquals(params.toString(), decoded.toString());
        assertEquals(camera, ((CreationParams) decoded).initialCameraPosition);

        CameraZoomByUpdate zoomBy = new CameraZoomByUpdate(-1.5, new FocusPoint(120.0, 240.0));
        List<Object> message = Arrays.asList(7L, zoomBy, null, new CameraTiltUpdate(45.0));
        assertEquals(message, roundTrip(message));
        assertEquals(new CameraZoomByUpdate(2.0, null), roundTrip(new CameraZoomByUpdate(2.0, null)));

        // UserLocation takes its timestamp first; the status enum travels as its ordinal.
        UserLocation location = new UserLocation(1700000000000L, new LatLngPosition(1.0, 2.0), 30.0, null, 1.5, 5.0, null);
        OfflineDownloadEvent event = new OfflineDownloadEvent(OfflineDownloadStatus.SUCCESS, 1.0, 10L, 10L, 2048L, null, null, (Object) null);
        assertEquals(location, roundTrip(location));
        assertEquals(event, roundTrip(event));
    }
}
