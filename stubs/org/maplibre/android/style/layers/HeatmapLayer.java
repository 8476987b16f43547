// Stand-in for MapLibre's HeatmapLayer: a "heatmap" layer; each lettered getter reads one style property.
package org.maplibre.android.style.layers;

import properties.LayerProperty;

public class HeatmapLayer extends Layer {
    public HeatmapLayer(String id, String sourceId) {
        super("heatmap", id, sourceId);
    }

    public LayerProperty i() {
        return p("heatmap-color");
    }

    public LayerProperty j() {
        return p("heatmap-intensity");
    }

    public LayerProperty k() {
        return p("heatmap-opacity");
    }

    public LayerProperty l() {
        return p("heatmap-radius");
    }

    public LayerProperty m() {
        return p("heatmap-weight");
    }
}
