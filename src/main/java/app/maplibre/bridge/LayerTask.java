/*
 * Creates a layer of the chosen type, checks its filter and properties through MapHost, then adds
 * it to the host's style and answers the call. All the work after construction runs inside the
 * withFilter callback, so nothing is added unless that callback runs. A null property set stops it
 * before anything is applied. Interactive layers are recorded in trackedLayers, which
 * ControllerAction kind 15 lists.
 */
package app.maplibre.bridge;

import io.flutter.plugin.common.MethodChannel;

import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.maplibre.android.style.layers.CircleLayer;
import org.maplibre.android.style.layers.ColorReliefLayer;
import org.maplibre.android.style.layers.FillExtrusionLayer;
import org.maplibre.android.style.layers.FillLayer;
import org.maplibre.android.style.layers.HeatmapLayer;
import org.maplibre.android.style.layers.HillshadeLayer;
import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.layers.LineLayer;
import org.maplibre.android.style.layers.RasterLayer;
import org.maplibre.android.style.layers.SymbolLayer;

/**
 * Adds a layer of a source, of the type that kind names (0 symbol, 1 circle, 2 line, 3 fill, 4
 * fill-extrusion; 5 heatmap for VectorSourceTask; 6 raster, 7 hillshade, 8 color-relief for
 * SourceTask), with its properties, below another layer when one is named, and answers null (or
 * an invalid filter or property). An interactive layer reports taps. Runs once the style is loaded
 * (QueuedCall).
 */
public final class LayerTask implements Function1 {
    /**
     * The index in this list is the kind, so the order must follow the numbering in the class
     * comment; each constructor takes the layer id and then the source id. A kind outside 0 to 8
     * throws from List.get.
     */
    private static final List<BiFunction<String, String, Layer>> TYPES = List.of(SymbolLayer::new, CircleLayer::new, LineLayer::new, FillLayer::new,
            FillExtrusionLayer::new, HeatmapLayer::new, RasterLayer::new, HillshadeLayer::new, ColorReliefLayer::new);

    public final MapHostApiImpl api;
    public final String sourceId;
    public final String layerId;
    public final String belowLayerId;
    public final String sourceLayer;
    public final Double minZoom;
    public final Double maxZoom;
    public final String filter;
    public final boolean interactive;
    /**
     * Raw map of property names to values, handed to buildLayerProperties.
     */
    public final Map properties;
    public final int kind;

    public LayerTask(MapHostApiImpl api, String sourceId, String layerId, String belowLayerId, String sourceLayer, Double minZoom, Double maxZoom, String filter, boolean interactive, Map properties, int kind) {
        this.api = api;
        this.sourceId = sourceId;
        this.layerId = layerId;
        this.belowLayerId = belowLayerId;
        this.sourceLayer = sourceLayer;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.filter = filter;
        this.interactive = interactive;
        this.properties = properties;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        MethodChannel.Result reply = (MethodChannel.Result) argument;
        // The layer is built before the filter is checked, so it exists even when the call ends
        // early; it is then never added.
        Layer layer = TYPES.get(kind).apply(layerId, sourceId);
        MapHost host = api.mapHost;
        host.withFilter(filter, reply, expression -> {
            // layerType gives the type string the property builder checks against, such as
            // "circle" for kind 1.
            var values = host.buildLayerProperties(layerId, LayerConverter.layerType(layer), properties, reply);
            if (values == null) {
                return;
            }
            layer.setProperties(values);
            if (sourceLayer != null) {
                layer.setSourceLayer(sourceLayer);
            }
            // An unset bound leaves the layer's default zoom limit.
            if (minZoom != null) {
                layer.setMinZoom(minZoom.floatValue());
            }
            if (maxZoom != null) {
                layer.setMaxZoom(maxZoom.floatValue());
            }
            // A null expression leaves the layer unfiltered.
            if (expression != null) {
                layer.setFilter(expression);
            }
            if (belowLayerId != null) {
                host.style.addLayerBelow(layer, belowLayerId);
            } else {
                host.style.addLayer(layer);
            }
            if (interactive) {
                // Map.put replaces an earlier entry for the same layer id, pointing it at this
                // source.
                host.trackedLayers.put(layerId, sourceId);
            }
            reply.success(null);
        });
        return Unit.INSTANCE;
    }
}
