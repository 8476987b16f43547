// Stand-in for MapLibre's FillExtrusionLayer: a "fill-extrusion" layer; each getter reads one style
// property. The bridge writes getFillExtrusionEdgeRadius to layout, as its layout key is
// fill-extrusion-edge-radius.
package org.maplibre.android.style.layers;

public class FillExtrusionLayer extends Layer {
    public FillExtrusionLayer(String id, String sourceId) {
        super("fill-extrusion", id, sourceId);
    }

    /**
     * MapLibre's getters call checkThread before reading; these do not, so any thread can read.
     */
    public PropertyValue getFillExtrusionBase() {
        return p("fill-extrusion-base");
    }

    public PropertyValue getFillExtrusionColor() {
        return p("fill-extrusion-color");
    }

    public PropertyValue getFillExtrusionHeight() {
        return p("fill-extrusion-height");
    }

    public PropertyValue getFillExtrusionOpacity() {
        return p("fill-extrusion-opacity");
    }

    public PropertyValue getFillExtrusionPattern() {
        return p("fill-extrusion-pattern");
    }

    public PropertyValue getFillExtrusionEdgeRadius() {
        return p("fill-extrusion-edge-radius");
    }

    public PropertyValue getFillExtrusionTranslate() {
        return p("fill-extrusion-translate");
    }

    public PropertyValue getFillExtrusionTranslateAnchor() {
        return p("fill-extrusion-translate-anchor");
    }

    public PropertyValue getFillExtrusionVerticalGradient() {
        return p("fill-extrusion-vertical-gradient");
    }
}
