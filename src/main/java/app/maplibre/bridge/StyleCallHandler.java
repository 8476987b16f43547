/*
 * Carries out single map-style requests over a Flutter MethodChannel. Each instance binds an id to
 * an operation code, and invoke receives the channel's Result, reads the controller from
 * holder.mapHost, and then removes, queries or describes a layer, source or image, or localizes
 * labels. Most branches first require a style that exists and is fully loaded, and answer
 * STYLE_NOT_READY otherwise. The removal branches also update the controller's own maps, which
 * operation 5 later reads back when describing image sources.
 */
package app.maplibre.bridge;

import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.geometry.LatLngQuad;
import org.maplibre.android.log.Logger;
import org.maplibre.android.maps.Style;
import org.maplibre.android.style.expressions.Expression;
import org.maplibre.android.style.layers.BackgroundLayer;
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
import org.maplibre.android.style.sources.GeoJsonSource;
import org.maplibre.android.style.sources.ImageSource;
import org.maplibre.android.style.sources.RasterDemSource;
import org.maplibre.android.style.sources.RasterSource;
import org.maplibre.android.style.sources.Source;
import org.maplibre.android.style.sources.VectorSource;

import io.flutter.plugin.common.MethodChannel;

/**
 * Runs one style operation for a layer or source id and answers through the given reply.
 */
public final class StyleCallHandler implements Function1 {
    /**
     * Selects the branch in invoke: 0 to 6 run their own operations, and any other value describes a
     * layer.
     */
    public final int operation;
    /**
     * Only its mapHost field is used, and it is read fresh in every branch.
     */
    public final MapHostApiImpl holder;
    /**
     * A layer, source or image id, or for operation 1 the second argument of the localization
     * call. Every branch uses it unchanged.
     */
    public final String id;

    /**
     * No validation is done, so an operation outside 0 to 6 silently selects the layer-description
     * branch.
     */
    public StyleCallHandler(MapHostApiImpl holder, String id, int operation) {
        this.operation = operation;
        this.holder = holder;
        this.id = id;
    }

    /**
     * Expects argument to be a Result and always returns Unit.INSTANCE. Each branch answers through
     * the reply at most once. An exception outside the caught cases propagates and no reply is
     * sent.
     */
    @Override
    public final Object invoke(Object argument) {
        // The controller and style are read from the holder each time invoke runs, not captured at
        // construction.
        switch (this.operation) {
            case 0:
                // Remove a layer
                MethodChannel.Result reply = (MethodChannel.Result) argument;
                MapHost controller = this.holder.mapHost;
                Style style = controller.style;
                // A null style or a false fullyLoaded both answer STYLE_NOT_READY, so nothing below
                // touches a style that is not ready.
                if (style == null || !style.fullyLoaded) {
                    reply.error("STYLE_NOT_READY", "Style is null or not fully loaded. Has onStyleLoaded() already been invoked?", null);
                } else {
                    // The same id keys the style lookup and both controller maps, so all three
                    // refer to one layer.
                    String layerId = this.id;
                    if (style.getLayer(layerId) == null) {
                        // A missing layer goes through MapHost.replyLayerNotFound, while operation
                        // 6 builds its own LAYER_NOT_FOUND_ERROR reply inline.
                        MapHost.replyLayerNotFound(reply, layerId);
                    } else {
                        // The id is dropped from both controller maps only after the style call,
                        // so they stay in step with the style. If removeLayer throws, the maps keep
                        // the id and no reply is sent.
                        controller.style.removeLayer(layerId);
                        controller.trackedLayers.remove(layerId);
                        controller.layerRecords.remove(layerId);
                        // Success is sent only after the style and both maps have been updated.
                        reply.success(null);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                // Localize the map labels
                MethodChannel.Result reply2 = (MethodChannel.Result) argument;
                MapHost controller2 = this.holder.mapHost;
                // Unlike most branches, no style-readiness check happens before this call.
                try {
                    e7.StyleUtils.localizeMap(controller2.map, this.id);
                    reply2.success(null);
                } catch (RuntimeException e) {
                    Log.d("MapLibreMapController", e.toString());
                    reply2.error("LOCALIZATION_ERROR", e.toString(), null);
                }
                return Unit.INSTANCE;
            case 2:
                // Report whether a layer is visible
                MethodChannel.Result reply3 = (MethodChannel.Result) argument;
                // Only the style is needed here, so no controller local is kept.
                Style style2 = this.holder.mapHost.style;
                if (style2 == null || !style2.fullyLoaded) {
                    reply3.error("STYLE_NOT_READY", "Style is null or not fully loaded. Has onStyleLoaded() already been invoked?", null);
                } else {
                    // An unknown layer id answers success(null) rather than an error, so the
                    // caller receives null instead of a boolean.
                    Layer visibilityLayer = style2.getLayer(this.id);
                    if (visibilityLayer == null) {
                        reply3.success(null);
                    } else {
                        Object visibility = null;
                        // This is the raw value held by the visibility PropertyValue, which may be
                        // a plain string or an expression form.
                        Object value = visibilityLayer.getVisibility().value;
                        // A null, JsonArray or Expression value is not a plain visibility string,
                        // so a warning is logged and visibility stays null.
                        if (value == null || (value instanceof JsonArray) || (value instanceof Expression)) {
                            Logger.w("Mbgl-PropertyValue", "visibility not a value, try PropertyValue#getExpression()");
                        } else {
                            visibility = value;
                        }
                        // Only the exact string "none" reports false. "visible", or a null left by
                        // the expression case, both report true.
                        reply3.success(Boolean.valueOf(!"none".equals(visibility)));
                    }
                }
                return Unit.INSTANCE;
            case 3:
                // Remove a source
                MethodChannel.Result reply4 = (MethodChannel.Result) argument;
                MapHost controller4 = this.holder.mapHost;
                Style style3 = controller4.style;
                if (style3 == null || !style3.fullyLoaded) {
                    reply4.error("STYLE_NOT_READY", "Style is null or not fully loaded. Has onStyleLoaded() already been invoked?", null);
                } else {
                    // The same id keys the style source and both controller maps cleared below.
                    String sourceId = this.id;
                    // Controller bookkeeping is cleared only when removeSource returns true. The
                    // reply is success either way, including for an unknown id.
                    if (style3.removeSource(sourceId)) {
                        // Dropping the stored quad keeps operation 5 from reporting coordinates
                        // for a source that no longer exists, for example if a new source later
                        // reuses this id.
                        controller4.imageSourceQuads.remove(sourceId);
                        controller4.sourceRecords.remove(sourceId);
                    }
                    reply4.success(null);
                }
                return Unit.INSTANCE;
            case 4:
                // No style-readiness check is made before removeImage.
                MethodChannel.Result reply5 = (MethodChannel.Result) argument;
                // Success is sent only after removeImage returns; if it throws, no reply is sent.
                this.holder.mapHost.removeImage(this.id);
                reply5.success(null);
                return Unit.INSTANCE;
            case 5:
                // Describe a source as style JSON
                MethodChannel.Result reply6 = (MethodChannel.Result) argument;
                MapHost controller6 = this.holder.mapHost;
                Style style4 = controller6.style;
                // Stays null when the source is missing, or when its JSON entry is absent and its
                // class matches none of the handled types. success(null) is sent in those cases.
                String sourceJson = null;
                if (style4 == null || !style4.fullyLoaded) {
                    reply6.error("STYLE_NOT_READY", "Style is null or not fully loaded. Has onStyleLoaded() already been invoked?", null);
                } else {
                    String sourceId2 = this.id;
                    Source source = style4.getSource(sourceId2);
                    if (source != null) {
                        // The whole style JSON is re-parsed on each call to reach its "sources"
                        // object. A style without a "sources" key gives null here.
                        JsonObject sources = Converters.parseJson(controller6.style.getJson()).getAsJsonObject().getAsJsonObject("sources");
                        // Null when there is no "sources" object or it has no entry for this id;
                        // the branches below fall back to the live source then.
                        JsonObject styleSource = (sources == null || !sources.has(sourceId2)) ? null : sources.getAsJsonObject(sourceId2);
                        // Image sources are always rebuilt from the live source, even when the
                        // style JSON has an entry, so the url is current and the coordinates can
                        // come from the controller.
                        if (source instanceof ImageSource) {
                            ImageSource imageSource = (ImageSource) source;
                            JsonObject jsonObject = new JsonObject();
                            jsonObject.addProperty("type", "image");
                            // checkThread precedes each nativeGet call in this class; keep that
                            // pairing when adding native reads.
                            imageSource.checkThread();
                            MapHost.putIfNotNull("url", imageSource.nativeGetUrl(), jsonObject);
                            // A quad recorded by the controller takes priority over coordinates
                            // stored in the style JSON.
                            LatLngQuad latLngQuad = (LatLngQuad) controller6.imageSourceQuads.get(sourceId2);
                            if (latLngQuad != null) {
                                JsonArray jsonArray = new JsonArray();
                                // Corners are emitted top left, top right, bottom right, bottom
                                // left, each as [longitude, latitude]. Reordering either changes
                                // what readers of "coordinates" receive.
                                for (LatLng latLng : new LatLng[]{latLngQuad.getTopLeft(), latLngQuad.getTopRight(), latLngQuad.getBottomRight(), latLngQuad.getBottomLeft()}) {
                                    JsonArray point = new JsonArray();
                                    // Longitude goes first, so a corner at latitude 10 and
                                    // longitude 20 becomes [20.0, 10.0].
                                    point.add(Double.valueOf(latLng.getLongitude()));
                                    point.add(Double.valueOf(latLng.getLatitude()));
                                    jsonArray.add(point);
                                }
                                jsonObject.add("coordinates", jsonArray);
                            } else if (styleSource != null && styleSource.has("coordinates")) {
                                jsonObject.add("coordinates", styleSource.get("coordinates"));
                            }
                            sourceJson = jsonObject.toString();
                        } else if (styleSource != null) {
                            sourceJson = styleSource.toString();
                        } else {
                            JsonObject jsonObject2 = new JsonObject();
                            // Each rebuilt object carries only type, a url or data field, and
                            // attribution, so it is a reduced description compared with a style
                            // JSON entry.
                            if (source instanceof GeoJsonSource) {
                                jsonObject2.addProperty("type", "geojson");
                                GeoJsonSource geoJsonSource = (GeoJsonSource) source;
                                geoJsonSource.checkThread();
                                String url = geoJsonSource.nativeGetUrl();
                                // A null or empty url adds no "data" key, so such a source is
                                // described by type and attribution alone.
                                if (url != null && !url.isEmpty()) {
                                    jsonObject2.addProperty("data", url);
                                }
                                MapHost.putIfNotNull("attribution", source.getAttribution(), jsonObject2);
                                sourceJson = jsonObject2.toString();
                            } else if (source instanceof VectorSource) {
                                jsonObject2.addProperty("type", "vector");
                                VectorSource vectorSource = (VectorSource) source;
                                vectorSource.checkThread();
                                MapHost.putIfNotNull("url", vectorSource.nativeGetUrl(), jsonObject2);
                                MapHost.putIfNotNull("attribution", source.getAttribution(), jsonObject2);
                                sourceJson = jsonObject2.toString();
                            } else if (source instanceof RasterDemSource) {
                                jsonObject2.addProperty("type", "raster-dem");
                                // The url is read through getUrl with no checkThread call here,
                                // unlike the vector and raster branches.
                                MapHost.putIfNotNull("url", ((RasterDemSource) source).getUrl(), jsonObject2);
                                MapHost.putIfNotNull("attribution", source.getAttribution(), jsonObject2);
                                sourceJson = jsonObject2.toString();
                            } else if (source instanceof RasterSource) {
                                jsonObject2.addProperty("type", "raster");
                                RasterSource rasterSource = (RasterSource) source;
                                rasterSource.checkThread();
                                // A source class not matched by any instanceof here leaves
                                // sourceJson null.
                                MapHost.putIfNotNull("url", rasterSource.nativeGetUrl(), jsonObject2);
                                MapHost.putIfNotNull("attribution", source.getAttribution(), jsonObject2);
                                sourceJson = jsonObject2.toString();
                            }
                        }
                    }
                    // Sent for every ready-style path, including a missing source, in which case
                    // the value is null.
                    reply6.success(sourceJson);
                }
                return Unit.INSTANCE;
            case 6:
                // Read a layer's filter
                MethodChannel.Result reply7 = (MethodChannel.Result) argument;
                MapHost controller7 = this.holder.mapHost;
                Style style5 = controller7.style;
                if (style5 == null || !style5.fullyLoaded) {
                    reply7.error("STYLE_NOT_READY", "Style is null or not fully loaded. Has onStyleLoaded() already been invoked?", null);
                } else {
                    String layerId2 = this.id;
                    // An unknown id is an error here, unlike operation 2, which answers null for a
                    // missing layer.
                    Layer filterLayer = style5.getLayer(layerId2);
                    if (filterLayer == null) {
                        reply7.error("LAYER_NOT_FOUND_ERROR", "Layer not found", "Layer with id " + layerId2 + " not found.");
                    } else if (MapHost.supportsFilter(filterLayer)) {
                        JsonElement filter;
                        try {
                            filter = controller7.readFilter(filterLayer);
                        } catch (ReflectiveOperationException e) {
                            // Returning here keeps the success below from also being sent, so the
                            // reply is answered once.
                            reply7.error("INTERNAL_ERROR", "Could not read the filter", e.toString());
                            return Unit.INSTANCE;
                        }
                        // A null filter answers success(null); otherwise the filter is sent as a
                        // JSON string from a new Gson instance.
                        reply7.success(filter != null ? new com.google.gson.Gson().toJson(filter) : null);
                    } else {
                        reply7.error("INVALID_LAYER_TYPE", "Invalid layer type", "Layer '" + layerId2 + "' does not support filtering.");
                    }
                }
                return Unit.INSTANCE;
            default:
                // Describe a layer as style JSON
                MethodChannel.Result reply8 = (MethodChannel.Result) argument;
                MapHost controller8 = this.holder.mapHost;
                Style style6 = controller8.style;
                // Stays null for a missing layer, and for an untyped layer with no stored JSON, so
                // both answer success(null).
                Object layerResult = null;
                if (style6 == null || !style6.fullyLoaded) {
                    reply8.error("STYLE_NOT_READY", "Style is null or not fully loaded. Has onStyleLoaded() already been invoked?", null);
                } else {
                    Layer layer = style6.getLayer(this.id);
                    if (layer != null) {
                        // A null type sends the description to the controller's stored JSON via
                        // findLayerJson instead of rebuilding it from the layer.
                        String type = LayerConverter.layerType(layer);
                        if (type == null) {
                            JsonElement layerJson = controller8.findLayerJson(this.id);
                            if (layerJson != null) {
                                layerResult = layerJson.toString();
                            }
                        } else {
                            // Keys are added in the order id, type, source, source-layer, minzoom,
                            // maxzoom, filter, paint, layout.
                            JsonObject layerObject = new JsonObject();
                            layerObject.addProperty("id", this.id);
                            layerObject.addProperty("type", type);
                            String sourceId3;
                            String sourceLayer;
                            // Each listed class has its own native getters, so the reads repeat
                            // per class. Raster and hillshade layers read only a source id, and
                            // any other class, such as BackgroundLayer, reads neither.
                            if (layer instanceof SymbolLayer) {
                                SymbolLayer symbolLayer = (SymbolLayer) layer;
                                Layer.checkThread();
                                sourceId3 = symbolLayer.nativeGetSourceId();
                                Layer.checkThread();
                                sourceLayer = symbolLayer.nativeGetSourceLayer();
                            } else if (layer instanceof CircleLayer) {
                                CircleLayer circleLayer = (CircleLayer) layer;
                                Layer.checkThread();
                                sourceId3 = circleLayer.nativeGetSourceId();
                                Layer.checkThread();
                                sourceLayer = circleLayer.nativeGetSourceLayer();
                            } else if (layer instanceof LineLayer) {
                                LineLayer lineLayer = (LineLayer) layer;
                                Layer.checkThread();
                                sourceId3 = lineLayer.nativeGetSourceId();
                                Layer.checkThread();
                                sourceLayer = lineLayer.nativeGetSourceLayer();
                            } else if (layer instanceof FillLayer) {
                                FillLayer fillLayer = (FillLayer) layer;
                                Layer.checkThread();
                                sourceId3 = fillLayer.nativeGetSourceId();
                                Layer.checkThread();
                                sourceLayer = fillLayer.nativeGetSourceLayer();
                            } else if (layer instanceof FillExtrusionLayer) {
                                FillExtrusionLayer fillExtrusionLayer = (FillExtrusionLayer) layer;
                                Layer.checkThread();
                                sourceId3 = fillExtrusionLayer.nativeGetSourceId();
                                Layer.checkThread();
                                sourceLayer = fillExtrusionLayer.nativeGetSourceLayer();
                            } else if (layer instanceof HeatmapLayer) {
                                HeatmapLayer heatmapLayer = (HeatmapLayer) layer;
                                Layer.checkThread();
                                sourceId3 = heatmapLayer.nativeGetSourceId();
                                Layer.checkThread();
                                sourceLayer = heatmapLayer.nativeGetSourceLayer();
                            } else if (layer instanceof ColorReliefLayer) {
                                ColorReliefLayer colorReliefLayer = (ColorReliefLayer) layer;
                                Layer.checkThread();
                                sourceId3 = colorReliefLayer.nativeGetSourceId();
                                Layer.checkThread();
                                sourceLayer = colorReliefLayer.nativeGetSourceLayer();
                            } else if (layer instanceof RasterLayer) {
                                RasterLayer rasterLayer = (RasterLayer) layer;
                                Layer.checkThread();
                                sourceId3 = rasterLayer.nativeGetSourceId();
                                sourceLayer = null;
                            } else if (layer instanceof HillshadeLayer) {
                                HillshadeLayer hillshadeLayer = (HillshadeLayer) layer;
                                Layer.checkThread();
                                sourceId3 = hillshadeLayer.nativeGetSourceId();
                                sourceLayer = null;
                            } else {
                                sourceId3 = null;
                                sourceLayer = null;
                            }
                            // Null and empty strings are treated alike, and both leave the key
                            // out.
                            if (sourceId3 != null && !sourceId3.isEmpty()) {
                                layerObject.addProperty("source", sourceId3);
                            }
                            if (sourceLayer != null && !sourceLayer.isEmpty()) {
                                layerObject.addProperty("source-layer", sourceLayer);
                            }
                            Layer.checkThread();
                            // minzoom is written only above 0 and maxzoom only below 24. Bounds of
                            // 0 and 24 leave both keys out, while 5.5 and 18 give "minzoom":5.5
                            // and "maxzoom":18.0.
                            if (layer.nativeGetMinZoom() > 0.0f) {
                                Layer.checkThread();
                                layerObject.addProperty("minzoom", Float.valueOf(layer.nativeGetMinZoom()));
                            }
                            Layer.checkThread();
                            if (layer.nativeGetMaxZoom() < 24.0f) {
                                Layer.checkThread();
                                layerObject.addProperty("maxzoom", Float.valueOf(layer.nativeGetMaxZoom()));
                            }
                            // Filter read failures are dropped here, unlike operation 6, which
                            // answers INTERNAL_ERROR for the same exception.
                            JsonElement layerFilter = null;
                            try {
                                // Layers without filter support skip readFilter entirely, so no
                                // "filter" key appears for them.
                                if (MapHost.supportsFilter(layer)) {
                                    layerFilter = controller8.readFilter(layer);
                                }
                                if (layerFilter != null) {
                                    layerObject.add("filter", layerFilter);
                                }
                            } catch (ReflectiveOperationException ignored) {
                                // The filter is optional in the description
                            }
                            // Both objects are added to the result even when no branch below fills
                            // them, so "paint" and "layout" may be empty objects.
                            JsonObject paint = new JsonObject();
                            JsonObject layout = new JsonObject();
                            // Each branch sends paint properties to paint and layout properties,
                            // including visibility, to layout. It then calls putExtraLayout last
                            // with the same layout object, so that call receives the layout
                            // already filled.
                            if (layer instanceof SymbolLayer) {
                                SymbolLayer symbolLayer = (SymbolLayer) layer;
                                LayerConverter.putProperty(paint, symbolLayer.getIconOpacity());
                                LayerConverter.putProperty(paint, symbolLayer.getIconColor());
                                LayerConverter.putProperty(paint, symbolLayer.getIconHaloColor());
                                LayerConverter.putProperty(paint, symbolLayer.getIconHaloWidth());
                                LayerConverter.putProperty(paint, symbolLayer.getIconHaloBlur());
                                LayerConverter.putProperty(paint, symbolLayer.getIconTranslate());
                                LayerConverter.putProperty(paint, symbolLayer.getIconTranslateAnchor());
                                LayerConverter.putProperty(paint, symbolLayer.getTextOpacity());
                                LayerConverter.putProperty(paint, symbolLayer.getTextColor());
                                LayerConverter.putProperty(paint, symbolLayer.getTextHaloColor());
                                LayerConverter.putProperty(paint, symbolLayer.getTextHaloWidth());
                                LayerConverter.putProperty(paint, symbolLayer.getTextHaloBlur());
                                LayerConverter.putProperty(paint, symbolLayer.getTextTranslate());
                                LayerConverter.putProperty(paint, symbolLayer.getTextTranslateAnchor());
                                LayerConverter.putProperty(layout, symbolLayer.getSymbolPlacement());
                                LayerConverter.putProperty(layout, symbolLayer.getSymbolSpacing());
                                LayerConverter.putProperty(layout, symbolLayer.getSymbolAvoidEdges());
                                LayerConverter.putProperty(layout, symbolLayer.getSymbolSortKey());
                                LayerConverter.putProperty(layout, symbolLayer.getSymbolZOrder());
                                LayerConverter.putProperty(layout, symbolLayer.getIconAllowOverlap());
                                LayerConverter.putProperty(layout, symbolLayer.getIconIgnorePlacement());
                                LayerConverter.putProperty(layout, symbolLayer.getIconOptional());
                                LayerConverter.putProperty(layout, symbolLayer.getIconRotationAlignment());
                                LayerConverter.putProperty(layout, symbolLayer.getIconSize());
                                LayerConverter.putProperty(layout, symbolLayer.getIconTextFit());
                                LayerConverter.putProperty(layout, symbolLayer.getIconTextFitPadding());
                                LayerConverter.putProperty(layout, symbolLayer.getIconImage());
                                LayerConverter.putProperty(layout, symbolLayer.getIconRotate());
                                LayerConverter.putProperty(layout, symbolLayer.getIconPadding());
                                LayerConverter.putProperty(layout, symbolLayer.getIconKeepUpright());
                                LayerConverter.putProperty(layout, symbolLayer.getIconOffset());
                                LayerConverter.putProperty(layout, symbolLayer.getIconAnchor());
                                LayerConverter.putProperty(layout, symbolLayer.getIconPitchAlignment());
                                LayerConverter.putProperty(layout, symbolLayer.getTextPitchAlignment());
                                LayerConverter.putProperty(layout, symbolLayer.getTextRotationAlignment());
                                LayerConverter.putProperty(layout, symbolLayer.getTextField());
                                LayerConverter.putProperty(layout, symbolLayer.getTextFont());
                                LayerConverter.putProperty(layout, symbolLayer.getTextSize());
                                LayerConverter.putProperty(layout, symbolLayer.getTextMaxWidth());
                                LayerConverter.putProperty(layout, symbolLayer.getTextLineHeight());
                                LayerConverter.putProperty(layout, symbolLayer.getTextLetterSpacing());
                                LayerConverter.putProperty(layout, symbolLayer.getTextJustify());
                                LayerConverter.putProperty(layout, symbolLayer.getTextRadialOffset());
                                LayerConverter.putProperty(layout, symbolLayer.getTextVariableAnchor());
                                LayerConverter.putProperty(layout, symbolLayer.getTextVariableAnchorOffset());
                                LayerConverter.putProperty(layout, symbolLayer.getTextAnchor());
                                LayerConverter.putProperty(layout, symbolLayer.getTextMaxAngle());
                                LayerConverter.putProperty(layout, symbolLayer.getTextWritingMode());
                                LayerConverter.putProperty(layout, symbolLayer.getTextRotate());
                                LayerConverter.putProperty(layout, symbolLayer.getTextPadding());
                                LayerConverter.putProperty(layout, symbolLayer.getTextKeepUpright());
                                LayerConverter.putProperty(layout, symbolLayer.getTextTransform());
                                LayerConverter.putProperty(layout, symbolLayer.getTextOffset());
                                LayerConverter.putProperty(layout, symbolLayer.getTextAllowOverlap());
                                LayerConverter.putProperty(layout, symbolLayer.getTextIgnorePlacement());
                                LayerConverter.putProperty(layout, symbolLayer.getTextOptional());
                                LayerConverter.putProperty(layout, symbolLayer.getVisibility());
                                LayerConverter.putExtraLayout(layer, layout);
                            } else if (layer instanceof CircleLayer) {
                                CircleLayer circleLayer = (CircleLayer) layer;
                                LayerConverter.putProperty(paint, circleLayer.getCircleRadius());
                                LayerConverter.putProperty(paint, circleLayer.getCircleColor());
                                LayerConverter.putProperty(paint, circleLayer.getCircleBlur());
                                LayerConverter.putProperty(paint, circleLayer.getCircleOpacity());
                                LayerConverter.putProperty(paint, circleLayer.getCircleTranslate());
                                LayerConverter.putProperty(paint, circleLayer.getCircleTranslateAnchor());
                                LayerConverter.putProperty(paint, circleLayer.getCirclePitchScale());
                                LayerConverter.putProperty(paint, circleLayer.getCirclePitchAlignment());
                                LayerConverter.putProperty(paint, circleLayer.getCircleStrokeWidth());
                                LayerConverter.putProperty(paint, circleLayer.getCircleStrokeColor());
                                LayerConverter.putProperty(paint, circleLayer.getCircleStrokeOpacity());
                                LayerConverter.putProperty(layout, circleLayer.getCircleSortKey());
                                LayerConverter.putProperty(layout, circleLayer.getVisibility());
                                // putExtraLayout gets the Layer itself, not the cast local, in
                                // every branch.
                                LayerConverter.putExtraLayout(layer, layout);
                            } else if (layer instanceof LineLayer) {
                                LineLayer lineLayer = (LineLayer) layer;
                                LayerConverter.putProperty(paint, lineLayer.getLineOpacity());
                                LayerConverter.putProperty(paint, lineLayer.getLineColor());
                                LayerConverter.putProperty(paint, lineLayer.getLineTranslate());
                                LayerConverter.putProperty(paint, lineLayer.getLineTranslateAnchor());
                                LayerConverter.putProperty(paint, lineLayer.getLineWidth());
                                LayerConverter.putProperty(paint, lineLayer.getLineGapWidth());
                                LayerConverter.putProperty(paint, lineLayer.getLineOffset());
                                LayerConverter.putProperty(paint, lineLayer.getLineBlur());
                                LayerConverter.putProperty(paint, lineLayer.getLineDasharray());
                                LayerConverter.putProperty(paint, lineLayer.getLinePattern());
                                LayerConverter.putProperty(paint, lineLayer.getLineGradient());
                                LayerConverter.putProperty(layout, lineLayer.getLineCap());
                                LayerConverter.putProperty(layout, lineLayer.getLineJoin());
                                LayerConverter.putProperty(layout, lineLayer.getLineMiterLimit());
                                LayerConverter.putProperty(layout, lineLayer.getLineRoundLimit());
                                LayerConverter.putProperty(layout, lineLayer.getLineSortKey());
                                LayerConverter.putProperty(layout, lineLayer.getVisibility());
                                LayerConverter.putExtraLayout(layer, layout);
                            } else if (layer instanceof FillLayer) {
                                FillLayer fillLayer = (FillLayer) layer;
                                LayerConverter.putProperty(paint, fillLayer.getFillAntialias());
                                LayerConverter.putProperty(paint, fillLayer.getFillOpacity());
                                LayerConverter.putProperty(paint, fillLayer.getFillColor());
                                LayerConverter.putProperty(paint, fillLayer.getFillOutlineColor());
                                LayerConverter.putProperty(paint, fillLayer.getFillTranslate());
                                LayerConverter.putProperty(paint, fillLayer.getFillTranslateAnchor());
                                LayerConverter.putProperty(paint, fillLayer.getFillPattern());
                                LayerConverter.putProperty(layout, fillLayer.getFillSortKey());
                                LayerConverter.putProperty(layout, fillLayer.getVisibility());
                                LayerConverter.putExtraLayout(layer, layout);
                            } else if (layer instanceof FillExtrusionLayer) {
                                FillExtrusionLayer fillExtrusionLayer = (FillExtrusionLayer) layer;
                                LayerConverter.putProperty(paint, fillExtrusionLayer.getFillExtrusionOpacity());
                                LayerConverter.putProperty(paint, fillExtrusionLayer.getFillExtrusionColor());
                                LayerConverter.putProperty(paint, fillExtrusionLayer.getFillExtrusionTranslate());
                                LayerConverter.putProperty(paint, fillExtrusionLayer.getFillExtrusionTranslateAnchor());
                                LayerConverter.putProperty(paint, fillExtrusionLayer.getFillExtrusionPattern());
                                LayerConverter.putProperty(paint, fillExtrusionLayer.getFillExtrusionHeight());
                                LayerConverter.putProperty(paint, fillExtrusionLayer.getFillExtrusionBase());
                                LayerConverter.putProperty(paint, fillExtrusionLayer.getFillExtrusionVerticalGradient());
                                // In this branch visibility is added before the edge radius, the
                                // reverse of the other branches' order.
                                LayerConverter.putProperty(layout, fillExtrusionLayer.getVisibility());
                                LayerConverter.putProperty(layout, fillExtrusionLayer.getFillExtrusionEdgeRadius());
                                LayerConverter.putExtraLayout(layer, layout);
                            } else if (layer instanceof RasterLayer) {
                                RasterLayer rasterLayer = (RasterLayer) layer;
                                LayerConverter.putProperty(paint, rasterLayer.getRasterOpacity());
                                LayerConverter.putProperty(paint, rasterLayer.getRasterHueRotate());
                                LayerConverter.putProperty(paint, rasterLayer.getRasterBrightnessMin());
                                LayerConverter.putProperty(paint, rasterLayer.getRasterBrightnessMax());
                                LayerConverter.putProperty(paint, rasterLayer.getRasterSaturation());
                                LayerConverter.putProperty(paint, rasterLayer.getRasterContrast());
                                LayerConverter.putProperty(paint, rasterLayer.getRasterResampling());
                                LayerConverter.putProperty(paint, rasterLayer.getRasterFadeDuration());
                                LayerConverter.putProperty(layout, rasterLayer.getVisibility());
                                LayerConverter.putExtraLayout(layer, layout);
                            } else if (layer instanceof HillshadeLayer) {
                                HillshadeLayer hillshadeLayer = (HillshadeLayer) layer;
                                LayerConverter.putProperty(paint, hillshadeLayer.getHillshadeIlluminationDirection());
                                LayerConverter.putProperty(paint, hillshadeLayer.getHillshadeIlluminationAltitude());
                                LayerConverter.putProperty(paint, hillshadeLayer.getHillshadeIlluminationAnchor());
                                LayerConverter.putProperty(paint, hillshadeLayer.getHillshadeExaggeration());
                                LayerConverter.putProperty(paint, hillshadeLayer.getHillshadeShadowColor());
                                LayerConverter.putProperty(paint, hillshadeLayer.getHillshadeHighlightColor());
                                LayerConverter.putProperty(paint, hillshadeLayer.getHillshadeAccentColor());
                                LayerConverter.putProperty(paint, hillshadeLayer.getHillshadeMethod());
                                LayerConverter.putProperty(layout, hillshadeLayer.getVisibility());
                                LayerConverter.putExtraLayout(layer, layout);
                            } else if (layer instanceof HeatmapLayer) {
                                HeatmapLayer heatmapLayer = (HeatmapLayer) layer;
                                LayerConverter.putProperty(paint, heatmapLayer.getHeatmapRadius());
                                LayerConverter.putProperty(paint, heatmapLayer.getHeatmapWeight());
                                LayerConverter.putProperty(paint, heatmapLayer.getHeatmapIntensity());
                                LayerConverter.putProperty(paint, heatmapLayer.getHeatmapColor());
                                LayerConverter.putProperty(paint, heatmapLayer.getHeatmapOpacity());
                                LayerConverter.putProperty(layout, heatmapLayer.getVisibility());
                                LayerConverter.putExtraLayout(layer, layout);
                            } else if (layer instanceof ColorReliefLayer) {
                                ColorReliefLayer colorReliefLayer = (ColorReliefLayer) layer;
                                LayerConverter.putProperty(paint, colorReliefLayer.getColorReliefOpacity());
                                LayerConverter.putProperty(paint, colorReliefLayer.getColorReliefColor());
                                LayerConverter.putProperty(layout, colorReliefLayer.getVisibility());
                                LayerConverter.putExtraLayout(layer, layout);
                            } else if (layer instanceof BackgroundLayer) {
                                BackgroundLayer backgroundLayer = (BackgroundLayer) layer;
                                LayerConverter.putProperty(paint, backgroundLayer.getBackgroundColor());
                                LayerConverter.putProperty(paint, backgroundLayer.getBackgroundPattern());
                                LayerConverter.putProperty(paint, backgroundLayer.getBackgroundOpacity());
                                LayerConverter.putProperty(layout, backgroundLayer.getVisibility());
                                LayerConverter.putExtraLayout(layer, layout);
                            }
                            // paint is attached before layout, which is why those keys come last.
                            layerObject.add("paint", paint);
                            layerObject.add("layout", layout);
                            layerResult = layerObject.toString();
                        }
                    }
                    // Sent on every ready-style path, with null when no description was produced.
                    reply8.success(layerResult);
                }
                return Unit.INSTANCE;
        }
    }
}
