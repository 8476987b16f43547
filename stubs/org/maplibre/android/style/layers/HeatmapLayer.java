// Stand-in for MapLibre's HeatmapLayer: a "heatmap" layer; each getter reads one style property.
package org.maplibre.android.style.layers;

import properties.LayerProperty;

public class HeatmapLayer extends Layer {
    public HeatmapLayer(String id, String sourceId) {
        super("heatmap", id, sourceId);
    }

    public LayerProperty getHeatmapColor() {
        return p("heatmap-color");
    }

    public LayerProperty getHeatmapIntensity() {
        return p("heatmap-intensity");
    }

    public LayerProperty getHeatmapOpacity() {
        return p("heatmap-opacity");
    }

    public LayerProperty getHeatmapRadius() {
        return p("heatmap-radius");
    }

    public LayerProperty getHeatmapWeight() {
        return p("heatmap-weight");
    }
}
