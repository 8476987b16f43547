/*
 * The visibility value is built once from enabled and shared by kinds 0 and 2, while kind 1 maps
 * the gesture mode to one of the host's four gesture setters. Each branch answers through the
 * Result passed to invoke. When the host gives no layer or style, nothing more is sent from here.
 */
package app.maplibre.bridge;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.maplibre.android.maps.Style;
import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.layers.PropertyValue;

/**
 * Turns something on or off, chosen by kind: 0 a layer's visibility (target is its id), 1 a
 * gesture (target is a ModeMessage), 2 the visibility of several layers (target is their ids; the
 * answer lists the ids not found).
 */
public final class ToggleAction implements Function1 {
    public final MapHostApiImpl api;
    public final Object target;
    public final boolean enabled;
    public final int kind;

    public ToggleAction(MapHostApiImpl api, Object target, boolean enabled, int kind) {
        this.api = api;
        this.target = target;
        this.enabled = enabled;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        MethodChannel.Result reply = (MethodChannel.Result) argument;
        MapHost host = api.mapHost;
        // MapLibre's layout visibility takes "visible" or "none"; enabled picks which.
        PropertyValue visibility = new PropertyValue("visibility", enabled ? "visible" : "none");
        if (kind == 0) {
            Layer layer = host.readyLayer((String) target, reply);
            if (layer != null) {
                layer.setProperties(visibility);
                reply.success(null);
            }
        } else if (kind == 1) {
            // Modes 0 to 3 select rotate, tilt, scroll and zoom; any other value, for example 7,
            // gives an INVALID_ARGUMENT error naming it.
            long gesture = ((ModeMessage) target).mode;
            if (gesture == 0) {
                host.setRotateGesturesEnabled(enabled);
            } else if (gesture == 1) {
                host.setTiltGesturesEnabled(enabled);
            } else if (gesture == 2) {
                host.setScrollGesturesEnabled(enabled);
            } else if (gesture == 3) {
                host.setZoomGesturesEnabled(enabled);
            } else {
                reply.error("INVALID_ARGUMENT", "Unknown gesture " + gesture + ".", null);
                // Returning here keeps the error as the only answer; falling through would also
                // call success on the same Result.
                return Unit.INSTANCE;
            }
            reply.success(null);
        } else {
            Style style = host.readyStyle(reply);
            if (style != null) {
                List<String> missing = new ArrayList<>();
                // Each id is handled on its own, so a missing one does not stop the rest: for
                // ["a","x"] with only "a" in the style, "a" changes and the answer is ["x"].
                for (Object id : (List) target) {
                    Layer layer = style.getLayer((String) id);
                    if (layer == null) {
                        missing.add((String) id);
                    } else {
                        layer.setProperties(visibility);
                    }
                }
                // An empty list means every id was found and changed.
                reply.success(missing);
            }
        }
        return Unit.INSTANCE;
    }
}
