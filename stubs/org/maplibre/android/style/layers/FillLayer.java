// Stand-in for MapLibre's FillLayer: a "fill" layer; each getter reads one style property.
package org.maplibre.android.style.layers;

public class FillLayer extends Layer {
    public FillLayer(String id, String sourceId) {
        super("fill", id, sourceId);
    }

    /**
     * No checkThread call here, unlike MapLibre's getters, so any thread can read.
     */
    public PropertyValue getFillAntialias() {
        return p("fill-antialias");
    }

    public PropertyValue getFillColor() {
        return p("fill-color");
    }

    public PropertyValue getFillOpacity() {
        return p("fill-opacity");
    }

    public PropertyValue getFillOutlineColor() {
        return p("fill-outline-color");
    }

    public PropertyValue getFillPattern() {
        return p("fill-pattern");
    }

    public PropertyValue getFillSortKey() {
        return p("fill-sort-key");
    }

    public PropertyValue getFillTranslate() {
        return p("fill-translate");
    }

    public PropertyValue getFillTranslateAnchor() {
        return p("fill-translate-anchor");
    }
}
