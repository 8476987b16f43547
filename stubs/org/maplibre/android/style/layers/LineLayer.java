// Stand-in for MapLibre's LineLayer: a "line" layer; each getter reads one style property.
package org.maplibre.android.style.layers;

import properties.LayerProperty;

public class LineLayer extends Layer {
    public LineLayer(String id, String sourceId) {
        super("line", id, sourceId);
    }

    public LayerProperty getLineBlur() {
        return p("line-blur");
    }

    public LayerProperty getLineCap() {
        return p("line-cap");
    }

    public LayerProperty getLineColor() {
        return p("line-color");
    }

    public LayerProperty getLineDasharray() {
        return p("line-dasharray");
    }

    public LayerProperty getLineGapWidth() {
        return p("line-gap-width");
    }

    public LayerProperty getLineGradient() {
        return p("line-gradient");
    }

    public LayerProperty getLineJoin() {
        return p("line-join");
    }

    public LayerProperty getLineMiterLimit() {
        return p("line-miter-limit");
    }

    public LayerProperty getLineOffset() {
        return p("line-offset");
    }

    public LayerProperty getLineOpacity() {
        return p("line-opacity");
    }

    public LayerProperty getLinePattern() {
        return p("line-pattern");
    }

    public LayerProperty getLineRoundLimit() {
        return p("line-round-limit");
    }

    public LayerProperty getLineSortKey() {
        return p("line-sort-key");
    }

    public LayerProperty getLineTranslate() {
        return p("line-translate");
    }

    public LayerProperty getLineTranslateAnchor() {
        return p("line-translate-anchor");
    }

    public LayerProperty getLineWidth() {
        return p("line-width");
    }
}
