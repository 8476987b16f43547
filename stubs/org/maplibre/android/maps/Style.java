// Stand-in for MapLibre's Style: keeps the style's sources, layers (bottom to top), images and
// other top-level JSON; getJson() rebuilds the style JSON from them. removeSource is refused while
// a layer uses the source.
package org.maplibre.android.maps;

import android.graphics.Bitmap;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.layers.TransitionOptions;
import org.maplibre.android.style.sources.Source;

public class Style {
    /**
     * No method of this stub checks this flag; MapLibre's Style throws IllegalStateException when
     * it is used after it stops being fully loaded.
     */
    public boolean fullyLoaded;
    /** The map showing this style (stand-in only: sources read its camera zoom). */
    public final MapLibreMap map;
    private final String uri;
    private final JsonObject root;
    private final Map<String, Source> sources = new LinkedHashMap<>();
    private final List<Layer> layers = new ArrayList<>();
    private final Map<String, Bitmap> images = new HashMap<>();

    /** A style from a uri (nothing is fetched, so it starts empty) or from style JSON. */
    Style(MapLibreMap map, String uri, String json) {
        this.map = map;
        this.uri = uri;
        root = json == null ? new JsonObject() : JsonParser.parseString(json).getAsJsonObject();
        JsonElement sourceSpecs = root.remove("sources");
        if (sourceSpecs != null && sourceSpecs.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : sourceSpecs.getAsJsonObject().entrySet()) {
                addSource(Source.fromJson(entry.getKey(), entry.getValue().getAsJsonObject()));
            }
        }
        JsonElement layerSpecs = root.remove("layers");
        if (layerSpecs != null && layerSpecs.isJsonArray()) {
            for (JsonElement spec : layerSpecs.getAsJsonArray()) {
                addLayer(Layer.fromJson(spec.getAsJsonObject()));
            }
        }
    }

    public String getUri() {
        return uri;
    }

    public String getJson() {
        JsonObject style = new JsonObject();
        style.addProperty("version", 8);
        for (Map.Entry<String, JsonElement> entry : root.entrySet()) {
            style.add(entry.getKey(), entry.getValue().deepCopy());
        }
        JsonObject sourceSpecs = new JsonObject();
        for (Source source : sources.values()) {
            sourceSpecs.add(source.getId(), source.toJson());
        }
        JsonArray layerSpecs = new JsonArray();
        for (Layer layer : layers) {
            layerSpecs.add(layer.toJson());
        }
        style.add("sources", sourceSpecs);
        style.add("layers", layerSpecs);
        return style.toString();
    }

    public Source getSource(String id) {
        return sources.get(id);
    }

    public Collection<Source> getSources() {
        return Collections.unmodifiableCollection(sources.values());
    }

    public void addSource(Source source) {
        // A duplicate id throws IllegalArgumentException here, where MapLibre throws
        // CannotAddSourceException.
        if (sources.containsKey(source.getId())) {
            throw new IllegalArgumentException("Source " + source.getId() + " already exists");
        }
        sources.put(source.getId(), source);
        source.style = this;
    }

    public boolean removeSource(String id) {
        Source source = sources.get(id);
        for (Layer layer : layers) {
            if (id.equals(layer.nativeGetSourceId())) {
                return false;
            }
        }
        if (source != null) {
            sources.remove(id);
            source.style = null;
        }
        return source != null;
    }

    public Layer getLayer(String id) {
        for (Layer layer : layers) {
            if (layer.getId().equals(id)) {
                return layer;
            }
        }
        return null;
    }

    public List<Layer> getLayers() {
        return Collections.unmodifiableList(layers);
    }

    public void addLayer(Layer layer) {
        addLayerAt(layer, layers.size());
    }

    public void addLayerBelow(Layer layer, String below) {
        addLayerAt(layer, indexOf(below));
    }

    public void addLayerAbove(Layer layer, String above) {
        addLayerAt(layer, indexOf(above) + 1);
    }

    public void addLayerAt(Layer layer, int index) {
        // A duplicate id throws IllegalArgumentException here, where MapLibre throws
        // CannotAddLayerException.
        if (getLayer(layer.getId()) != null) {
            throw new IllegalArgumentException("Layer " + layer.getId() + " already exists");
        }
        layers.add(index, layer);
    }

    public boolean removeLayer(String id) {
        return layers.remove(getLayer(id));
    }

    private int indexOf(String id) {
        Layer layer = getLayer(id);
        if (layer == null) {
            throw new IllegalArgumentException("Layer " + id + " not found");
        }
        return layers.indexOf(layer);
    }

    public void addImage(String name, Bitmap image, boolean sdf) {
        // The sdf flag is ignored here; MapLibre keeps the image as a signed-distance-field icon
        // when it is true.
        images.put(name, image);
    }

    public Bitmap getImage(String name) {
        return images.get(name);
    }

    public void removeImage(String name) {
        images.remove(name);
    }

    /** Kept as the style JSON's "transition". */
    public void setTransition(TransitionOptions options) {
        JsonObject transition = new JsonObject();
        transition.addProperty("duration", options.getDuration());
        transition.addProperty("delay", options.getDelay());
        root.add("transition", transition);
    }

    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }
}
