package app.maplibre.bridge;

import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import io.flutter.plugin.common.MethodChannel;
import text.StringUtils;

import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.layers.PropertyValue;
import org.maplibre.android.style.sources.ImageSource;
import org.maplibre.android.style.sources.Source;

/**
 * Runs one style call against a Result. Kind 0 adds a source and any other kind sets layer
 * properties. The outcome always goes to the Result, and the return value is always Unit.INSTANCE.
 */
public final class StyleObjectCall implements Function1 {
    public final int kind;
    public final MapHostApiImpl host;
    public final Map properties;
    public final String objectName;

    public StyleObjectCall(MapHostApiImpl host, String objectName, Map properties, int kind) {
        this.kind = kind;
        this.host = host;
        this.objectName = objectName;
        this.properties = properties;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return addSource((MethodChannel.Result) obj);
            default:
                return setLayerProperties((MethodChannel.Result) obj);
        }
    }

    /**
     * The checks run in a fixed order, so the first failing rule decides the error code: no style,
     * no type, video type, type without a factory, then validation and building.
     */
    public final Unit addSource(MethodChannel.Result reply) {
        MapHost mapHost = host.mapHost;
        org.maplibre.android.maps.Style style = mapHost.style;
        if (style == null || !style.fullyLoaded) {
            reply.error("STYLE_NOT_READY", "Style is null or not fully loaded. Has onStyleLoaded() already been invoked?", null);
            return Unit.INSTANCE;
        }
        String objectName = this.objectName;
        Map properties = this.properties;
        Object obj = properties.get("type");
        if (!(obj instanceof String)) {
            reply.error("UNSUPPORTED_SOURCE_TYPE", StringUtils.concat("Source '", objectName, "' has no type."), null);
            return Unit.INSTANCE;
        }
        // Video is tested before the factory lookup, so it gets its own message whatever
        // SOURCE_FACTORIES holds.
        if ("video".equals(obj)) {
            reply.error(
                "UNSUPPORTED_SOURCE_TYPE",
                StringUtils.concat("Source '", objectName, "' is a video source. Video sources are only supported on web."),
                null
            );
            return Unit.INSTANCE;
        }
        String type = (String) obj;
        if (!SourceConverter.SOURCE_FACTORIES.containsKey(type)) {
            reply.error("UNSUPPORTED_SOURCE_TYPE", "Source '" + objectName + "' has the type '" + obj + "', which this platform does not support.", null);
            return Unit.INSTANCE;
        }
        Source source = null;
        boolean valid = true;
        if ("image".equals(obj)) {
            // An image source needs a non-empty url and four [longitude, latitude] corners
            Object obj2 = properties.get("url");
            if (!(obj2 instanceof String) || ((String) obj2).isEmpty()) {
                valid = false;
            } else {
                Object obj3 = properties.get("coordinates");
                if (!(obj3 instanceof List) || ((List) obj3).size() != 4) {
                    valid = false;
                } else {
                    for (Object obj4 : (List) obj3) {
                        boolean validPoint = false;
                        if (obj4 instanceof List && ((List) obj4).size() == 2) {
                            List point = (List) obj4;
                            Object obj5 = point.get(0);
                            Object obj6 = point.get(1);
                            if ((obj5 instanceof Number) && (obj6 instanceof Number)) {
                                double doubleValue = ((Number) obj5).doubleValue();
                                double doubleValue2 = ((Number) obj6).doubleValue();
                                // Longitude only has to be finite, while latitude must lie in
                                // [-90, 90], a test that NaN also fails. Example: [181.0, 45.0]
                                // passes and [10.0, 95.0] does not.
                                validPoint = !Double.isNaN(doubleValue) && !Double.isInfinite(doubleValue) && doubleValue2 >= -90.0d && doubleValue2 <= 90.0d;
                            }
                        }
                        if (!validPoint) {
                            valid = false;
                            break;
                        }
                    }
                }
            }
        }
        // An invalid image source, a missing factory or a factory that throws all leave source
        // null and end in INVALID_ARGUMENT.
        if (valid) {
            SourceFactory sourceFactory = (SourceFactory) SourceConverter.SOURCE_FACTORIES.get(type);
            if (sourceFactory != null) {
                Source createSource;
                try {
                    createSource = sourceFactory.createSource(objectName, properties);
                } catch (RuntimeException e) {
                    Log.w("SourcePropertyConverter", "buildSource: cannot build source '" + objectName + "'", e);
                    createSource = null;
                }
                if (createSource != null) {
                    // volatile is applied only when the key is present; when it is absent the
                    // source keeps its own setting.
                    Object obj7 = properties.get("volatile");
                    if (obj7 != null) {
                        createSource.setVolatile((Boolean) obj7);
                    }
                }
                source = createSource;
            }
        }
        if (source == null) {
            reply.error("INVALID_ARGUMENT", "Source '" + objectName + "' cannot be built from its properties as a '" + type + "' source.", null);
            return Unit.INSTANCE;
        }
        // After adding, the id leaves removedSourceIds. Saved coordinates are stored for an image
        // source and cleared when the id now names another type.
        mapHost.style.addSource(source);
        mapHost.removedSourceIds.remove(objectName);
        boolean z2 = source instanceof ImageSource;
        HashMap hashMap = mapHost.imageSourceQuads;
        if (z2) {
            hashMap.put(objectName, SourceConverter.toLatLngQuad(properties.get("coordinates")));
        } else {
            hashMap.remove(objectName);
        }
        reply.success(null);
        return Unit.INSTANCE;
    }

    /**
     * A null from buildLayerProperties ends the call with no reply here. The layer is changed only
     * when the whole array was built.
     */
    final Unit setLayerProperties(MethodChannel.Result reply) {
        MapHost mapHost = host.mapHost;
        org.maplibre.android.maps.Style style = mapHost.style;
        if (style != null && style.fullyLoaded) {
            String objectName = this.objectName;
            Layer layerAt = style.getLayer(objectName);
            if (layerAt == null) {
                MapHost.replyLayerNotFound(reply, objectName);
                return Unit.INSTANCE;
            }
            String layerType = LayerConverter.layerType(layerAt);
            if (layerType == null) {
                reply.error("UNSUPPORTED_LAYER_TYPE", "Layer type not supported", null);
                return Unit.INSTANCE;
            }
            PropertyValue[] layerProperties = mapHost.buildLayerProperties(objectName, layerType, this.properties, reply);
            if (layerProperties == null) {
                return Unit.INSTANCE;
            }
            layerAt.setProperties(layerProperties);
            reply.success(null);
            return Unit.INSTANCE;
        }
        reply.error(
            "STYLE_NOT_READY",
            "Style is null or not fully loaded. Has onStyleLoaded() already been invoked?",
            null
        );
        return Unit.INSTANCE;
    }
}
