// Stand-in for MapLibre's LineLayer: a "line" layer; each getter reads one style property.
package org.maplibre.android.style.layers;

/**
 * MapLibre's getters are typed, for example PropertyValue<Float> for getLineBlur and
 * PropertyValue<String> for getLineCap; these return the raw PropertyValue.
 */
public class LineLayer extends Layer {
    public LineLayer(String id, String sourceId) {
        super("line", id, sourceId);
    }

    public PropertyValue getLineBlur() {
        return p("line-blur");
    }

    public PropertyValue getLineCap() {
        return p("line-cap");
    }

    public PropertyValue getLineColor() {
        return p("line-color");
    }

    public PropertyValue getLineDasharray() {
        return p("line-dasharray");
    }

    public PropertyValue getLineGapWidth() {
        return p("line-gap-width");
    }

    public PropertyValue getLineGradient() {
        return p("line-gradient");
    }

    public PropertyValue getLineJoin() {
        return p("line-join");
    }

    public PropertyValue getLineMiterLimit() {
        return p("line-miter-limit");
    }

    public PropertyValue getLineOffset() {
        return p("line-offset");
    }

    public PropertyValue getLineOpacity() {
        return p("line-opacity");
    }

    public PropertyValue getLinePattern() {
        return p("line-pattern");
    }

    public PropertyValue getLineRoundLimit() {
        return p("line-round-limit");
    }

    public PropertyValue getLineSortKey() {
        return p("line-sort-key");
    }

    public PropertyValue getLineTranslate() {
        return p("line-translate");
    }

    public PropertyValue getLineTranslateAnchor() {
        return p("line-translate-anchor");
    }

    public PropertyValue getLineWidth() {
        return p("line-width");
    }
}
