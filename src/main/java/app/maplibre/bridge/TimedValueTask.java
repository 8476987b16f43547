package app.maplibre.bridge;

import io.flutter.plugin.common.MethodChannel;

import com.dexterous.flutterlocalnotifications.CameraMoveCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.maplibre.android.camera.CameraUpdate;
import org.maplibre.android.camera.CameraUpdateFactory;

/**
 * Zooms the camera to a level, at once or animated over the duration (milliseconds) when one is
 * given. Answers true when the camera got there, false when the move was cancelled.
 */
public final class TimedValueTask implements Function1 {
    public final MapHostApiImpl api;
    public final double zoom;
    public final Long duration;

    public TimedValueTask(MapHostApiImpl api, double zoom, Long duration) {
        this.api = api;
        this.zoom = zoom;
        this.duration = duration;
    }

    @Override
    public Object invoke(Object reply) {
        CameraUpdate update = CameraUpdateFactory.zoomTo(zoom);
        CameraMoveCallback done = new CameraMoveCallback((MethodChannel.Result) reply, 4);
        if (duration == null) {
            api.mapHost.map.moveCamera(update, done);
        } else {
            api.mapHost.map.animateCamera(update, duration.intValue(), done);
        }
        return Unit.INSTANCE;
    }
}
