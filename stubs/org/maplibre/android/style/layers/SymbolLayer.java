// Stand-in for MapLibre's SymbolLayer: a "symbol" layer; each getter reads one style property.
package org.maplibre.android.style.layers;

/**
 * Each getter returns the raw PropertyValue, while MapLibre's are typed, for example
 * PropertyValue<Boolean> for getIconAllowOverlap and PropertyValue<String[]> for getTextFont.
 */
public class SymbolLayer extends Layer {
    public SymbolLayer(String id, String sourceId) {
        super("symbol", id, sourceId);
    }

    public PropertyValue getIconOpacity() {
        return p("icon-opacity");
    }

    public PropertyValue getIconColor() {
        return p("icon-color");
    }

    public PropertyValue getIconHaloColor() {
        return p("icon-halo-color");
    }

    public PropertyValue getIconHaloWidth() {
        return p("icon-halo-width");
    }

    public PropertyValue getIconHaloBlur() {
        return p("icon-halo-blur");
    }

    public PropertyValue getIconTranslate() {
        return p("icon-translate");
    }

    public PropertyValue getIconTranslateAnchor() {
        return p("icon-translate-anchor");
    }

    public PropertyValue getIconAllowOverlap() {
        return p("icon-allow-overlap");
    }

    public PropertyValue getIconIgnorePlacement() {
        return p("icon-ignore-placement");
    }

    public PropertyValue getIconOptional() {
        return p("icon-optional");
    }

    public PropertyValue getIconRotationAlignment() {
        return p("icon-rotation-alignment");
    }

    public PropertyValue getIconSize() {
        return p("icon-size");
    }

    public PropertyValue getIconTextFit() {
        return p("icon-text-fit");
    }

    public PropertyValue getIconTextFitPadding() {
        return p("icon-text-fit-padding");
    }

    public PropertyValue getIconImage() {
        return p("icon-image");
    }

    public PropertyValue getIconRotate() {
        return p("icon-rotate");
    }

    public PropertyValue getIconPadding() {
        return p("icon-padding");
    }

    public PropertyValue getIconKeepUpright() {
        return p("icon-keep-upright");
    }

    public PropertyValue getIconOffset() {
        return p("icon-offset");
    }

    public PropertyValue getIconAnchor() {
        return p("icon-anchor");
    }

    public PropertyValue getIconPitchAlignment() {
        return p("icon-pitch-alignment");
    }

    public PropertyValue getTextOpacity() {
        return p("text-opacity");
    }

    public PropertyValue getTextColor() {
        return p("text-color");
    }

    public PropertyValue getTextHaloColor() {
        return p("text-halo-color");
    }

    public PropertyValue getTextHaloWidth() {
        return p("text-halo-width");
    }

    public PropertyValue getTextHaloBlur() {
        return p("text-halo-blur");
    }

    public PropertyValue getTextTranslate() {
        return p("text-translate");
    }

    public PropertyValue getTextTranslateAnchor() {
        return p("text-translate-anchor");
    }

    public PropertyValue getTextPitchAlignment() {
        return p("text-pitch-alignment");
    }

    public PropertyValue getTextRotationAlignment() {
        return p("text-rotation-alignment");
    }

    /**
     * MapLibre returns text-field as PropertyValue<Formatted>; this stub gives the same raw
     * PropertyValue as its other getters.
     */
    public PropertyValue getTextField() {
        return p("text-field");
    }

    public PropertyValue getTextFont() {
        return p("text-font");
    }

    public PropertyValue getTextSize() {
        return p("text-size");
    }

    public PropertyValue getTextMaxWidth() {
        return p("text-max-width");
    }

    public PropertyValue getTextLineHeight() {
        return p("text-line-height");
    }

    public PropertyValue getTextLetterSpacing() {
        return p("text-letter-spacing");
    }

    public PropertyValue getTextJustify() {
        return p("text-justify");
    }

    public PropertyValue getTextRadialOffset() {
        return p("text-radial-offset");
    }

    public PropertyValue getTextVariableAnchor() {
        return p("text-variable-anchor");
    }

    public PropertyValue getTextVariableAnchorOffset() {
        return p("text-variable-anchor-offset");
    }

    public PropertyValue getTextAnchor() {
        return p("text-anchor");
    }

    public PropertyValue getTextMaxAngle() {
        return p("text-max-angle");
    }

    public PropertyValue getTextWritingMode() {
        return p("text-writing-mode");
    }

    public PropertyValue getTextRotate() {
        return p("text-rotate");
    }

    public PropertyValue getTextPadding() {
        return p("text-padding");
    }

    public PropertyValue getTextKeepUpright() {
        return p("text-keep-upright");
    }

    public PropertyValue getTextTransform() {
        return p("text-transform");
    }

    public PropertyValue getTextOffset() {
        return p("text-offset");
    }

    public PropertyValue getTextAllowOverlap() {
        return p("text-allow-overlap");
    }

    public PropertyValue getTextIgnorePlacement() {
        return p("text-ignore-placement");
    }

    public PropertyValue getTextOptional() {
        return p("text-optional");
    }

    public PropertyValue getSymbolPlacement() {
        return p("symbol-placement");
    }

    public PropertyValue getSymbolSpacing() {
        return p("symbol-spacing");
    }

    public PropertyValue getSymbolAvoidEdges() {
        return p("symbol-avoid-edges");
    }

    public PropertyValue getSymbolSortKey() {
        return p("symbol-sort-key");
    }

    public PropertyValue getSymbolZOrder() {
        return p("symbol-z-order");
    }
}
