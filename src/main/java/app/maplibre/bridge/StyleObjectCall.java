/*
 * Adds a style source, or sets layer properties, on the map behind a MapHostApiImpl, replying
 * through a Flutter MethodChannel.Result. addSource checks that the style is loaded and validates
 * the source type, plus the url and corners for image sources. It then builds the source through
 * the factory registered for its type, adds it to the style, and updates the host's removed-source
 * ids and image quads. setLayerProperties finds the named layer, converts the properties for its
 * type and applies them. Rejected input is answered with codes such as STYLE_NOT_READY,
 * UNSUPPORTED_SOURCE_TYPE or INVALID_ARGUMENT.
 */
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
    /**
     * 0 selects addSource; any other value selects setLayerProperties.
     */
    public final int kind;
    public final MapHostApiImpl host;
    /**
     * Raw properties from the caller. For a source, the map must hold a string type, and an image
     * source also needs url and coordinates.
     */
    public final Map properties;
    public final String objectName;

    public StyleObjectCall(MapHostApiImpl host, String objectName, Map properties, int kind) {
        this.kind = kind;
        this.host = host;
        this.objectName = objectName;
        this.properties = properties;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (kind) {
            case 0:
                return addSource((MethodChannel.Result) argument);
            default:
                return setLayerProperties((MethodChannel.Result) argument);
        }
    }

    public final Unit addSource(MethodChannel.Result reply) {
        MapHost mapHost = host.mapHost;
        org.maplibre.android.maps.Style style = mapHost.style;
        if (style == null || !style.fullyLoaded) {
            reply.error("STYLE_NOT_READY", "Style is null or not fully loaded. Has onStyleLoaded() already been invoked?", null);
            return Unit.INSTANCE;
        }
        String objectName = this.objectName;
        Map properties = this.properties;
        Object typeValue = properties.get("type");
        // A missing or non-string type is rejected before any factory lookup.
        if (!(typeValue instanceof String)) {
            reply.error("UNSUPPORTED_SOURCE_TYPE", StringUtils.concat("Source '", objectName, "' has no type."), null);
            return Unit.INSTANCE;
        }
        // Video is rejected with its own message before the factory check, even if
        // SOURCE_FACTORIES had an entry for it.
        if ("video".equals(typeValue)) {
            reply.error(
                "UNSUPPORTED_SOURCE_TYPE",
                StringUtils.concat("Source '", objectName, "' is a video source. Video sources are only supported on web."),
                null
            );
            return Unit.INSTANCE;
        }
        String type = (String) typeValue;
        if (!SourceConverter.SOURCE_FACTORIES.containsKey(type)) {
            reply.error("UNSUPPORTED_SOURCE_TYPE", "Source '" + objectName + "' has the type '" + typeValue + "', which this platform does not support.", null);
            return Unit.INSTANCE;
        }
        Source source = null;
        boolean valid = true;
        if ("image".equals(typeValue)) {
            // An image source needs a non-empty url and four [longitude, latitude] corners
            Object url = properties.get("url");
            if (!(url instanceof String) || ((String) url).isEmpty()) {
                valid = false;
            } else {
                Object coordinates = properties.get("coordinates");
                // Exactly four corners are required: [[0,1],[1,1],[1,0],[0,0]] passes, while three
                // corners or five fail.
                if (!(coordinates instanceof List) || ((List) coordinates).size() != 4) {
                    valid = false;
                } else {
                    for (Object corner : (List) coordinates) {
                        boolean validPoint = false;
                        if (corner instanceof List && ((List) corner).size() == 2) {
                            List point = (List) corner;
                            Object longitudeValue = point.get(0);
                            Object latitudeValue = point.get(1);
                            if ((longitudeValue instanceof Number) && (latitudeValue instanceof Number)) {
                                double longitude = ((Number) longitudeValue).doubleValue();
                                double latitude = ((Number) latitudeValue).doubleValue();
                                // Longitude only has to be finite, while latitude must lie within
                                // -90 to 90. A NaN latitude fails both comparisons, so [200, 45]
                                // passes but [10, 95] and [10, NaN] do not.
                                validPoint = !Double.isNaN(longitude) && !Double.isInfinite(longitude) && latitude >= -90.0d && latitude <= 90.0d;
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
        // Only image sources go through the checks above; every other type goes straight to its
        // factory.
        if (valid) {
            SourceFactory sourceFactory = SourceConverter.SOURCE_FACTORIES.get(type);
            if (sourceFactory != null) {
                Source created;
                // A factory that throws a RuntimeException is logged and treated like one that
                // built nothing, which ends in the INVALID_ARGUMENT reply below.
                try {
                    created = sourceFactory.createSource(objectName, properties);
                } catch (RuntimeException e) {
                    Log.w("SourcePropertyConverter", "buildSource: cannot build source '" + objectName + "'", e);
                    created = null;
                }
                if (created != null) {
                    Object volatileValue = properties.get("volatile");
                    // A present volatile value is applied by casting it to Boolean.
                    if (volatileValue != null) {
                        created.setVolatile((Boolean) volatileValue);
                    }
                }
                source = created;
            }
        }
        if (source == null) {
            reply.error("INVALID_ARGUMENT", "Source '" + objectName + "' cannot be built from its properties as a '" + type + "' source.", null);
            return Unit.INSTANCE;
        }
        // The source is added to the style first, and only then is its id dropped from
        // removedSourceIds.
        mapHost.style.addSource(source);
        mapHost.removedSourceIds.remove(objectName);
        boolean isImage = source instanceof ImageSource;
        HashMap quads = mapHost.imageSourceQuads;
        // An image source stores its corner quad under its id, while any other source clears
        // whatever quad was kept for that id.
        if (isImage) {
            quads.put(objectName, SourceConverter.toLatLngQuad(properties.get("coordinates")));
        } else {
            quads.remove(objectName);
        }
        reply.success(null);
        return Unit.INSTANCE;
    }

    /**
     * An unknown layer name goes to replyLayerNotFound. A layer for which LayerConverter gives no
     * type name gets UNSUPPORTED_LAYER_TYPE.
     */
    final Unit setLayerProperties(MethodChannel.Result reply) {
        MapHost mapHost = host.mapHost;
        org.maplibre.android.maps.Style style = mapHost.style;
        if (style != null && style.fullyLoaded) {
            String objectName = this.objectName;
            Layer layer = style.getLayer(objectName);
            if (layer == null) {
                MapHost.replyLayerNotFound(reply, objectName);
                return Unit.INSTANCE;
            }
            String layerType = LayerConverter.layerType(layer);
            if (layerType == null) {
                reply.error("UNSUPPORTED_LAYER_TYPE", "Layer type not supported", null);
                return Unit.INSTANCE;
            }
            // buildLayerProperties receives the Result as well. A null return ends the call here
            // without applying anything or replying from this method.
            PropertyValue[] layerProperties = mapHost.buildLayerProperties(objectName, layerType, this.properties, reply);
            if (layerProperties == null) {
                return Unit.INSTANCE;
            }
            layer.setProperties(layerProperties);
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
