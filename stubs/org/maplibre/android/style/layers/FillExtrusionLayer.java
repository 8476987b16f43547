// Stand-in for MapLibre's FillExtrusionLayer: a "fill-extrusion" layer; each getter reads one style
// property. The bridge writes getFillExtrusionEdgeRadius to layout, as its layout key is
// fill-extrusion-edge-radius.
package org.maplibre.android.style.layers;

import properties.LayerProperty;

public class FillExtrusionLayer extends Layer {
    public FillExtrusionLayer(String id, String sourceId) {
        super("fill-extrusion", id, sourceId);
    }

    public LayerProperty getFillExtrusionBase() {
        return p("fill-extrusion-base");
    }

    public LayerProperty getFillExtrusionColor() {
        return p("fill-extrusion-color");
    }

    public LayerProperty getFillExtrusionHeight() {
        return p("fill-extrusion-height");
    }

    public LayerProperty getFillExtrusionOpacity() {
        return p("fill-extrusion-opacity");
    }

    public LayerProperty getFillExtrusionPattern() {
        return p("fill-extrusion-pattern");
    }

    public LayerProperty getFillExtrusionEdgeRadius() {
        return p("fill-extrusion-edge-radius");
    }

    public LayerProperty getFillExtrusionTranslate() {
        return p("fill-extrusion-translate");
    }

    public LayerProperty getFillExtrusionTranslateAnchor() {
        return p("fill-extrusion-translate-anchor");
    }

    public LayerProperty getFillExtrusionVerticalGradient() {
        return p("fill-extrusion-vertical-gradient");
    }
}
