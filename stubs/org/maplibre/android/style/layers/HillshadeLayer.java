// Stand-in for MapLibre's HillshadeLayer: a "hillshade" layer; each lettered getter reads one style property.
package org.maplibre.android.style.layers;

import properties.LayerProperty;

public class HillshadeLayer extends Layer {
    public HillshadeLayer(String id, String sourceId) {
        super("hillshade", id, sourceId);
    }

    public LayerProperty i() {
        return p("hillshade-accent-color");
    }

    public LayerProperty j() {
        return p("hillshade-exaggeration");
    }

    public LayerProperty k() {
        return p("hillshade-highlight-color");
    }

    public LayerProperty l() {
        return p("hillshade-illumination-altitude");
    }

    public LayerProperty m() {
        return p("hillshade-illumination-anchor");
    }

    public LayerProperty n() {
        return p("hillshade-illumination-direction");
    }

    public LayerProperty o() {
        return p("hillshade-method");
    }

    public LayerProperty p() {
        return p("hillshade-shadow-color");
    }
}
