// Stand-in for MapLibre's HeatmapLayer: a "heatmap" layer; each getter reads one style property.
package org.maplibre.android.style.layers;

public class HeatmapLayer extends Layer {
    public HeatmapLayer(String id, String sourceId) {
        super("heatmap", id, sourceId);
    }

    /**
     * MapLibre's getters call checkThread first; these read from any thread.
     */
    public PropertyValue getHeatmapColor() {
        return p("heatmap-color");
    }

    public PropertyValue getHeatmapIntensity() {
        return p("heatmap-intensity");
    }

    public PropertyValue getHeatmapOpacity() {
        return p("heatmap-opacity");
    }

    public PropertyValue getHeatmapRadius() {
        return p("heatmap-radius");
    }

    public PropertyValue getHeatmapWeight() {
        return p("heatmap-weight");
    }
}
