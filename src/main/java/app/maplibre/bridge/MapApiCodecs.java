package app.maplibre.bridge;

import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

/**
 * The host API's codec (pigeon style): the standard values plus the bridge's message and value
 * types. Each type is written as its own type byte, from 129 up in table order, followed by a List
 * of its fields in constructor order; an enum is written as its ordinal. A new type is one more
 * line at the end of the table, so the bytes of the types before it stay the same.
 */
public final class MapApiCodecs extends StandardMessageCodec {
    private static final int FIRST_TYPE = 129;
    private static final MapApiCodecs CODEC = new MapApiCodecs();

    private record Type(Class<?> type, Function<Object, Object> encode, Function<Object, Object> decode) {
    }

    private final List<Type> types = new ArrayList<>();

    private MapApiCodecs() {
        add(CreationParams.class, v -> fields(v.styleString, v.options, v.initialCameraPosition, v.dragEnabled, v.iosLongClickDurationMs, v.textureView),
                f -> new CreationParams((String) f.get(0), (MapOptionsMessage) f.get(1), (CameraPositionMessage) f.get(2), (Boolean) f.get(3), (Long) f.get(4), (Boolean) f.get(5)));
        add(MapOptionsMessage.class, v -> fields(v.compassEnabled, v.rotateGesturesEnabled, v.tiltGesturesEnabled, v.scrollGesturesEnabled, v.zoomGesturesEnabled, v.logoEnabled,
                v.attributionEnabled, v.trackCameraPosition, v.forceTextureMode, v.attributionGravity, v.logoGravity, v.cameraTargetBounds, v.minZoom, v.maxZoom), MapApiCodecs::mapOptions);
        add(CameraPositionMessage.class, v -> fields(v.center, v.zoom, v.tilt, v.bearing),
                f -> new CameraPositionMessage((LatLngPosition) f.get(0), (Double) f.get(1), (Double) f.get(2), (Double) f.get(3)));
        add(LatLngPosition.class, v -> fields(v.latitude, v.longitude), f -> new LatLngPosition((Double) f.get(0), (Double) f.get(1)));
        add(FocusPoint.class, v -> fields(v.x, v.y), f -> new FocusPoint((Double) f.get(0), (Double) f.get(1)));
        add(QuadCoordinates.class, v -> fields(v.topLeft, v.topRight, v.bottomRight, v.bottomLeft),
                f -> new QuadCoordinates((LatLngPosition) f.get(0), (LatLngPosition) f.get(1), (LatLngPosition) f.get(2), (LatLngPosition) f.get(3)));
        add(CameraTiltUpdate.class, v -> fields(v.tilt), f -> new CameraTiltUpdate((Double) f.get(0)));
        add(CameraZoomByUpdate.class, v -> fields(v.amount, v.focus), f -> new CameraZoomByUpdate((Double) f.get(0), (FocusPoint) f.get(1)));
        add(NewCameraPositionUpdate.class, v -> fields(v.cameraPosition), f -> new NewCameraPositionUpdate((CameraPositionMessage) f.get(0)));
        add(FeatureTap.class, v -> fields(v.featureId, v.point, v.latLng, v.layerId),
                f -> new FeatureTap(f.get(0), (FocusPoint) f.get(1), (LatLngPosition) f.get(2), (String) f.get(3)));
        add(FeatureDrag.class, v -> fields(v.id, v.point, v.origin, v.current, v.delta, v.eventType),
                f -> new FeatureDrag(f.get(0), (FocusPoint) f.get(1), (LatLngPosition) f.get(2), (LatLngPosition) f.get(3), (LatLngPosition) f.get(4), (String) f.get(5)));
        add(UserLocation.class, v -> fields(v.timestamp, v.position, v.altitude, v.bearing, v.speed, v.horizontalAccuracy, v.verticalAccuracy),
                f -> new UserLocation((Long) f.get(0), (LatLngPosition) f.get(1), (Double) f.get(2), (Double) f.get(3), (Double) f.get(4), (Double) f.get(5), (Double) f.get(6)));
        add(UserHeading.class, v -> fields(v.magneticHeading, v.trueHeading, v.headingAccuracy, v.positionX, v.positionY, v.positionZ, v.timestamp),
                f -> new UserHeading((Double) f.get(0), (Double) f.get(1), (Double) f.get(2), (Double) f.get(3), (Double) f.get(4), (Double) f.get(5), (Long) f.get(6)));
        add(OfflineDownloadEvent.class, v -> fields(v.status, v.progress, v.completedResourceCount, v.requiredResourceCount, v.completedResourceSize, v.errorCode, v.errorMessage, v.errorDetails),
                f -> new OfflineDownloadEvent((OfflineDownloadStatus) f.get(0), (Double) f.get(1), (Long) f.get(2), (Long) f.get(3), (Long) f.get(4), (String) f.get(5), (String) f.get(6), f.get(7)));
        addEnum(OfflineDownloadStatus.class);
    }

    /** The codec of the map API's channels and of the map view's creation arguments. */
    public static MessageCodec<Object> codec() {
        return CODEC;
    }

    private static List<Object> fields(Object... values) {
        return Arrays.asList(values);
    }

    @SuppressWarnings("unchecked")
    private static MapOptionsMessage mapOptions(List<Object> f) {
        MapOptionsMessage options = new MapOptionsMessage();
        options.compassEnabled = (Boolean) f.get(0);
        options.rotateGesturesEnabled = (Boolean) f.get(1);
        options.tiltGesturesEnabled = (Boolean) f.get(2);
        options.scrollGesturesEnabled = (Boolean) f.get(3);
        options.zoomGesturesEnabled = (Boolean) f.get(4);
        options.logoEnabled = (Boolean) f.get(5);
        options.attributionEnabled = (Boolean) f.get(6);
        options.trackCameraPosition = (Boolean) f.get(7);
        options.forceTextureMode = (Boolean) f.get(8);
        options.attributionGravity = (Long) f.get(9);
        options.logoGravity = (Long) f.get(10);
        options.cameraTargetBounds = (List<Double>) f.get(11);
        options.minZoom = (Double) f.get(12);
        options.maxZoom = (Double) f.get(13);
        return options;
    }

    /** Adds a type written as the List of its fields. */
    @SuppressWarnings("unchecked")
    private <T> void add(Class<T> type, Function<T, List<Object>> encode, Function<List<Object>, T> decode) {
        types.add(new Type(type, value -> encode.apply(type.cast(value)), fields -> decode.apply((List<Object>) fields)));
    }

    /** Adds an enum written as its ordinal. */
    private <E extends Enum<E>> void addEnum(Class<E> type) {
        types.add(new Type(type, value -> ((Enum<?>) value).ordinal(), ordinal -> type.getEnumConstants()[(Integer) ordinal]));
    }

    @Override
    protected void writeValue(ByteArrayOutputStream stream, Object value) {
        for (int i = 0; value != null && i < types.size(); i++) {
            if (types.get(i).type == value.getClass()) {
                stream.write(FIRST_TYPE + i);
                super.writeValue(stream, types.get(i).encode.apply(value));
                return;
            }
        }
        super.writeValue(stream, value);
    }

    @Override
    protected Object readValueOfType(byte type, ByteBuffer buffer) {
        int index = (type & 0xFF) - FIRST_TYPE;
        if (index < 0 || index >= types.size()) {
            return super.readValueOfType(type, buffer);
        }
        return types.get(index).decode.apply(readValue(buffer));
    }
}
