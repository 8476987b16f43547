// Stand-in for MapLibre's SymbolLayer: a "symbol" layer; each getter reads one style property.
package org.maplibre.android.style.layers;

import properties.LayerProperty;

public class SymbolLayer extends Layer {
    public SymbolLayer(String id, String sourceId) {
        super("symbol", id, sourceId);
    }

    public LayerProperty getIconOpacity() {
        return p("icon-opacity");
    }

    public LayerProperty getIconColor() {
        return p("icon-color");
    }

    public LayerProperty getIconHaloColor() {
        return p("icon-halo-color");
    }

    public LayerProperty getIconHaloWidth() {
        return p("icon-halo-width");
    }

    public LayerProperty getIconHaloBlur() {
        return p("icon-halo-blur");
    }

    public LayerProperty getIconTranslate() {
        return p("icon-translate");
    }

    public LayerProperty getIconTranslateAnchor() {
        return p("icon-translate-anchor");
    }

    public LayerProperty getIconAllowOverlap() {
        return p("icon-allow-overlap");
    }

    public LayerProperty getIconIgnorePlacement() {
        return p("icon-ignore-placement");
    }

    public LayerProperty getIconOptional() {
        return p("icon-optional");
    }

    public LayerProperty getIconRotationAlignment() {
        return p("icon-rotation-alignment");
    }

    public LayerProperty getIconSize() {
        return p("icon-size");
    }

    public LayerProperty getIconTextFit() {
        return p("icon-text-fit");
    }

    public LayerProperty getIconTextFitPadding() {
        return p("icon-text-fit-padding");
    }

    public LayerProperty getIconImage() {
        return p("icon-image");
    }

    public LayerProperty getIconRotate() {
        return p("icon-rotate");
    }

    public LayerProperty getIconPadding() {
        return p("icon-padding");
    }

    public LayerProperty getIconKeepUpright() {
        return p("icon-keep-upright");
    }

    public LayerProperty getIconOffset() {
        return p("icon-offset");
    }

    public LayerProperty getIconAnchor() {
        return p("icon-anchor");
    }

    public LayerProperty getIconPitchAlignment() {
        return p("icon-pitch-alignment");
    }

    public LayerProperty getTextOpacity() {
        return p("text-opacity");
    }

    public LayerProperty getTextColor() {
        return p("text-color");
    }

    public LayerProperty getTextHaloColor() {
        return p("text-halo-color");
    }

    public LayerProperty getTextHaloWidth() {
        return p("text-halo-width");
    }

    public LayerProperty getTextHaloBlur() {
        return p("text-halo-blur");
    }

    public LayerProperty getTextTranslate() {
        return p("text-translate");
    }

    public LayerProperty getTextTranslateAnchor() {
        return p("text-translate-anchor");
    }

    public LayerProperty getTextPitchAlignment() {
        return p("text-pitch-alignment");
    }

    public LayerProperty getTextRotationAlignment() {
        return p("text-rotation-alignment");
    }

    public LayerProperty getTextField() {
        return p("text-field");
    }

    public LayerProperty getTextFont() {
        return p("text-font");
    }

    public LayerProperty getTextSize() {
        return p("text-size");
    }

    public LayerProperty getTextMaxWidth() {
        return p("text-max-width");
    }

    public LayerProperty getTextLineHeight() {
        return p("text-line-height");
    }

    public LayerProperty getTextLetterSpacing() {
        return p("text-letter-spacing");
    }

    public LayerProperty getTextJustify() {
        return p("text-justify");
    }

    public LayerProperty getTextRadialOffset() {
        return p("text-radial-offset");
    }

    public LayerProperty getTextVariableAnchor() {
        return p("text-variable-anchor");
    }

    public LayerProperty getTextVariableAnchorOffset() {
        return p("text-variable-anchor-offset");
    }

    public LayerProperty getTextAnchor() {
        return p("text-anchor");
    }

    public LayerProperty getTextMaxAngle() {
        return p("text-max-angle");
    }

    public LayerProperty getTextWritingMode() {
        return p("text-writing-mode");
    }

    public LayerProperty getTextRotate() {
        return p("text-rotate");
    }

    public LayerProperty getTextPadding() {
        return p("text-padding");
    }

    public LayerProperty getTextKeepUpright() {
        return p("text-keep-upright");
    }

    public LayerProperty getTextTransform() {
        return p("text-transform");
    }

    public LayerProperty getTextOffset() {
        return p("text-offset");
    }

    public LayerProperty getTextAllowOverlap() {
        return p("text-allow-overlap");
    }

    public LayerProperty getTextIgnorePlacement() {
        return p("text-ignore-placement");
    }

    public LayerProperty getTextOptional() {
        return p("text-optional");
    }

    public LayerProperty getSymbolPlacement() {
        return p("symbol-placement");
    }

    public LayerProperty getSymbolSpacing() {
        return p("symbol-spacing");
    }

    public LayerProperty getSymbolAvoidEdges() {
        return p("symbol-avoid-edges");
    }

    public LayerProperty getSymbolSortKey() {
        return p("symbol-sort-key");
    }

    public LayerProperty getSymbolZOrder() {
        return p("symbol-z-order");
    }
}
