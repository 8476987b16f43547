/*
 * Runs one no-argument map call chosen by kind when invoked with a MethodChannel.Result, and
 * answers it with the call's value or null. Each invocation reads api.mapHost and works on its
 * map, view, style or tracked layers. Kinds that need the style go through MapHost.readyStyle
 * first. Kind 1 hands the reply on to StyleCallHandler, and kind 14 answers only later, from the
 * map's callbacks.
 */
package app.maplibre.bridge;

import android.graphics.PointF;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.Locale;
import java.util.stream.Collectors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.maplibre.android.camera.CameraUpdateFactory;
import org.maplibre.android.maps.Projection;
import org.maplibre.android.maps.Style;
import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.sources.Source;

/**
 * A map call without arguments, chosen by kind; invoked with the call's Result, it answers it once.
 */
public final class ControllerAction implements Function1 {
    public final MapHostApiImpl api;
    public final int kind;

    public ControllerAction(MapHostApiImpl api, int kind) {
        this.api = api;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        MethodChannel.Result reply = (MethodChannel.Result) argument;
        MapHost host = api.mapHost;
        switch (kind) {
            case 0:
                host.map.resetNorth();
                reply.success(null);
                break;
            case 1:
                // Labels in the device's language
                new StyleCallHandler(api, Locale.getDefault().getLanguage(), 1).invoke(reply);
                break;
            case 2:
            case 4:
                // Zoom in or out by one level
                host.map.moveCamera(CameraUpdateFactory.zoomBy(kind == 2 ? 1 : -1));
                reply.success(null);
                break;
            case 5:
                host.map.cancelTransitions();
                reply.success(null);
                break;
            case 6:
                reply.success(host.map.getPrefetchesTiles());
                break;
            case 9:
                // The visible region: the map points at the view's corners
                Projection projection = host.map.projection;
                float width = host.mapView.getWidth();
                float height = host.mapView.getHeight();
                // Screen corners go clockwise from (0, 0), matching the QuadCoordinates order top
                // left, top right, bottom right, bottom left; for a 1080 by 1920 view the top
                // right is (1080, 0).
                reply.success(new QuadCoordinates(MapHost.toPosition(projection.fromScreenLocation(new PointF(0, 0))), MapHost.toPosition(projection.fromScreenLocation(new PointF(width, 0))),
                        MapHost.toPosition(projection.fromScreenLocation(new PointF(width, height))), MapHost.toPosition(projection.fromScreenLocation(new PointF(0, height)))));
                break;
            case 11:
                host.map.triggerRepaint();
                reply.success(null);
                break;
            case 12:
                reply.success(host.cameraPosition());
                break;
            case 13:
                reply.success(MapHost.toPosition(host.map.getCameraPosition().target));
                break;
            case 14:
                // Answers once the map and its style are ready
                host.mapView.getMapAsync(map -> map.getStyle(style -> reply.success(null)));
                break;
            case 15:
                // The layers that report taps
                reply.success(new ArrayList<>(host.trackedLayers.keySet()));
                break;
            default:
                // Kinds 3, 7, 8 and every kind not listed above, such as 10, need a loaded style;
                // a null style ends the call here with nothing more answered.
                Style style = host.readyStyle(reply);
                if (style == null) {
                    break;
                }
                if (kind == 3) {
                    reply.success(style.getLayers().stream().map(Layer::getId).collect(Collectors.toList()));
                } else if (kind == 7) {
                    reply.success(style.getUri());
                } else if (kind == 8) {
                    reply.success(style.getJson());
                } else {
                    // Any remaining kind answers the source ids.
                    reply.success(style.getSources().stream().map(Source::getId).collect(Collectors.toList()));
                }
        }
        return Unit.INSTANCE;
    }
}
