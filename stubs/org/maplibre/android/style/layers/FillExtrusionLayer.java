// Stand-in for MapLibre's FillExtrusionLayer: a "fill-extrusion" layer; each lettered getter reads one style property. n() is unidentified in the bridge, which writes it to layout; it reads the layout key fill-extrusion-edge-radius.
package org.maplibre.android.style.layers;

import properties.LayerProperty;

public class FillExtrusionLayer extends Layer {
    public FillExtrusionLayer(String id, String sourceId) {
        super("fill-extrusion", id, sourceId);
    }

    public LayerProperty i() {
        return p("fill-extrusion-base");
    }

    public LayerProperty j() {
        return p("fill-extrusion-color");
    }

    public LayerProperty k() {
        return p("fill-extrusion-height");
    }

    public LayerProperty l() {
        return p("fill-extrusion-opacity");
    }

    public LayerProperty m() {
        return p("fill-extrusion-pattern");
    }

    public LayerProperty n() {
        return p("fill-extrusion-edge-radius");
    }

    public LayerProperty o() {
        return p("fill-extrusion-translate");
    }

    public LayerProperty p() {
        return p("fill-extrusion-translate-anchor");
    }

    public LayerProperty q() {
        return p("fill-extrusion-vertical-gradient");
    }
}
