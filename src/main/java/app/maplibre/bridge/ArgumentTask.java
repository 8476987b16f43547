/*
 * Runs one map call, chosen by kind, against the host's map and style, and answers the channel
 * Result it is invoked with. The branches cover style transitions, style images, option updates,
 * camera moves, style swaps, and projecting coordinates to the screen. When readyStyle,
 * decodeImage or buildCameraUpdate returns null, the branch stops without sending success itself;
 * each of those helpers is handed the reply.
 */
package app.maplibre.bridge;

import android.graphics.Bitmap;

import io.flutter.plugin.common.MethodChannel;

import com.dexterous.flutterlocalnotifications.CameraMoveCallback;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.maplibre.android.camera.CameraUpdate;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.maps.Style;
import org.maplibre.android.style.layers.TransitionOptions;

/**
 * A map call with one message argument, chosen by kind; invoked with the call's Result, it answers
 * it once.
 */
public final class ArgumentTask implements Function1 {
    /**
     * Any kind other than 2, 4, 5, 6 or 7 falls through to the projection branch.
     */
    public final int kind;
    public final MapHostApiImpl api;
    /**
     * The type depends on kind: ConfigMessage, a Map of names to bytes, MapOptionsMessage,
     * CameraUpdateMessage, MessagePayload or double[]. A mismatch throws ClassCastException.
     */
    public final Object argument;

    public ArgumentTask(int kind, MapHostApiImpl api, Object argument) {
        this.kind = kind;
        this.api = api;
        this.argument = argument;
    }

    @Override
    public Object invoke(Object value) {
        MethodChannel.Result reply = (MethodChannel.Result) value;
        MapHost host = api.mapHost;
        switch (kind) {
            case 2: {
                // The style's transition options
                ConfigMessage config = (ConfigMessage) argument;
                Style style = host.readyStyle(reply);
                if (style != null) {
                    style.setTransition(new TransitionOptions(config.duration, config.delay, config.enablePlacementTransitions));
                    reply.success(null);
                }
                break;
            }
            case 4: {
                // Style images by name, from their encoded bytes
                Style style = host.readyStyle(reply);
                if (style == null) {
                    break;
                }
                // Images are added one at a time. If a later one fails to decode, the earlier ones
                // stay on the style and no success is sent; for example, {a: valid, b: invalid}
                // leaves a added.
                for (Object entry : ((Map) argument).entrySet()) {
                    byte[] bytes = (byte[]) ((Map.Entry) entry).getValue();
                    Bitmap image = MapHost.decodeImage(bytes, bytes.length, reply);
                    if (image == null) {
                        return Unit.INSTANCE;
                    }
                    // The false flag adds the image as a plain, non-SDF image.
                    style.addImage((String) ((Map.Entry) entry).getKey(), image, false);
                }
                reply.success(null);
                break;
            }
            case 5:
                // Options are applied before replying, so a trackCameraPosition change in the same
                // message decides whether a position is sent back.
                updateOptions(host, (MapOptionsMessage) argument);
                // The camera goes back only when the map tracks it
                reply.success(host.trackCameraPosition ? host.cameraPosition() : null);
                break;
            case 6: {
                // Move the camera; the callback answers true, or false when the move is cancelled
                CameraUpdate update = host.buildCameraUpdate((CameraUpdateMessage) argument, reply);
                if (update != null) {
                    // No success is sent here; the reply is handed to the move callback.
                    host.map.moveCamera(update, new CameraMoveCallback(reply, 4));
                }
                break;
            }
            case 7:
                // Load another style
                host.map.setStyle(((MessagePayload) argument).style, loaded -> host.style = loaded);
                reply.success(null);
                break;
            default: {
                // Screen points of [latitude, longitude, ...], as [x, y, ...] in logical pixels
                double[] coordinates = (double[]) argument;
                // The output has the input's length. With an odd length the last slot stays 0.0,
                // because the loop needs a full pair; for example, [lat0, lon0, lat1] gives [x0,
                // y0, 0.0].
                double[] points = new double[coordinates.length];
                for (int i = 0; i + 1 < coordinates.length; i += 2) {
                    FocusPoint point = (FocusPoint) host.toScreenCoordinate(host.map.projection.toScreenLocation(new LatLng(coordinates[i], coordinates[i + 1])));
                    points[i] = point.x;
                    points[i + 1] = point.y;
                }
                reply.success(points);
            }
        }
        return Unit.INSTANCE;
    }

    /** Applies the options that the message sets; the others stay as the map has them. */
    private static void updateOptions(MapHost host, MapOptionsMessage message) {
        // The message is converted into a builder using host.density. Most setters run only when
        // the message field is non-null, so options that are left out keep the map's current
        // values.
        MapOptionsBuilder options = new MapOptionsBuilder();
        Converters.applyMapOptions(message, options, host.density);
        if (message.compassEnabled != null) {
            host.setCompassEnabled(options.compassEnabled);
        }
        if (message.rotateGesturesEnabled != null) {
            host.setRotateGesturesEnabled(options.rotateGesturesEnabled);
        }
        if (message.tiltGesturesEnabled != null) {
            host.setTiltGesturesEnabled(options.tiltGesturesEnabled);
        }
        if (message.scrollGesturesEnabled != null) {
            host.setScrollGesturesEnabled(options.scrollGesturesEnabled);
        }
        if (message.zoomGesturesEnabled != null) {
            host.setZoomGesturesEnabled(options.zoomGesturesEnabled);
        }
        if (message.logoEnabled != null) {
            host.setLogoEnabled(options.logoEnabled);
        }
        if (message.attributionEnabled != null) {
            host.map.getUiSettings().setAttributionEnabled(options.attributionEnabled);
        }
        if (message.trackCameraPosition != null) {
            host.trackCameraPosition = options.trackCameraPosition;
        }
        // These four are checked on the built options, not the message, so each one applies only
        // when applyMapOptions filled it in.
        if (options.cameraTargetBounds != null) {
            host.setCameraTargetBounds(options.cameraTargetBounds);
        }
        if (options.zoomRange != null) {
            host.setZoomRange(options.zoomRange);
        }
        if (options.attributionGravity != null) {
            host.setAttributionGravity(options.attributionGravity);
        }
        if (options.logoGravity != null) {
            // The gravity is stored on the host first and then applied by a separate call that
            // takes no argument.
            host.logoGravity = options.logoGravity;
            host.applyLogoGravity();
        }
    }
}
