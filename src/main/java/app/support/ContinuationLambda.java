/*
 * Runs one of five callbacks chosen by kind, using three captured objects plus the single invoke
 * argument. Kind 0 runs a completion handler and then drains a queue into a reducer. Kinds 1 to 3
 * take a MethodChannel.Result and serve map requests: a snapshot, a camera move, and an update of
 * shared map values. Kind 4 copies the outcome of one Deferred into a CompletableDeferred through
 * a transform, and any other kind hands an application context to a view. The captured objects are
 * cast to each branch's types, so a mismatch between kind and arguments throws ClassCastException.
 */
package app.support;

import android.content.Context;
import androidx.camera.core.impl.utils.ContextUtil;

import app.maplibre.bridge.CameraUpdateMessage;
import app.maplibre.bridge.MapHost;
import app.maplibre.bridge.MapHostApiImpl;
import app.maplibre.bridge.SharedMapValuesUpdate;
import app.maplibre.bridge.SharedMapValues;
import app.maplibre.bridge.SnapshotReplyCallback;
import io.flutter.plugin.common.MethodChannel;

import convert.Conversions;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.Deferred;

import org.maplibre.android.snapshotter.MapSnapshotter;

public final class ContinuationLambda implements Function1 {
    /**
     * Selects the branch of invoke: 0 to 4 each have their own case, and every other value falls
     * to the default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Kind comes last in the argument list but is stored first; the branch that kind selects
     * decides which casts first, second and third must pass.
     */
    public ContinuationLambda(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0:
                ActorOnComplete onComplete = (ActorOnComplete) this.first;
                b0.z_2 actor = (b0.z_2) this.second;
                Function2Dispatcher reducer = (Function2Dispatcher) this.third;
                Throwable event = (Throwable) input;
                // The handler gets the event before the queue is touched, so it runs ahead of any
                // reducer call.
                onComplete.invoke(event);
                j7.h_2 queue = actor.i;
                queue.g(event, false);
                // hands every message still queued to the reducer
                while (true) {
                    Object result = queue.C();
                    // A j7.n_2 result is turned into null, so it ends the loop just like an empty
                    // result, and the branch returns Unit at the first such value.
                    if (result instanceof j7.n_2) {
                        result = null;
                    }
                    if (result == null) {
                        return Unit.INSTANCE;
                    }
                    // Each remaining item goes to the reducer with the same event; which
                    // Function2Dispatcher branch runs depends on the reducer's own kind.
                    reducer.invoke(result, event);
                }
            case 1:
                MapHostApiImpl api = (MapHostApiImpl) this.first;
                Long width = (Long) this.second;
                Long height = (Long) this.third;
                MethodChannel.Result callback = (MethodChannel.Result) input;
                MapHost host = api.mapHost;
                org.maplibre.android.maps.MapLibreMap map = host.map;
                org.maplibre.android.maps.Style style = map.getStyle();
                // Without a loaded style no snapshot is attempted: the caller gets STYLE_NOT_READY
                // and the branch returns Unit.
                if (style == null) {
                    callback.error("STYLE_NOT_READY", "Map style is not loaded", null);
                } else {
                    String styleUri = style.getUri();
                    b1.l_2 styleBuilder;
                    // A non-empty style URI takes priority; otherwise the value of style.getJson() goes
                    // into field f.
                    if (styleUri != null && !styleUri.isEmpty()) {
                        styleBuilder = new b1.l_2();
                        styleBuilder.e = styleUri;
                    } else {
                        styleBuilder = new b1.l_2();
                        styleBuilder.f = style.getJson();
                    }
                    // A missing size falls back to the view size divided by host.density. For example,
                    // 1080 at a density of 2.625 rounds to 411.
                    int snapshotWidth = width != null ? Conversions.toInt(width.longValue()) : Math.round(host.mapView.getWidth() / host.density);
                    int snapshotHeight = height != null ? Conversions.toInt(height.longValue()) : Math.round(host.mapView.getHeight() / host.density);
                    MapSnapshotter.Options options = new MapSnapshotter.Options(snapshotWidth, snapshotHeight);
                    // The pixel ratio comes from host.density and the camera from the map
                    // transform as it stands at the moment of the call.
                    options.pixelRatio = host.density;
                    options.builder = styleBuilder;
                    options.cameraPosition = map.transform.getCameraPosition();
                    // host.pendingSnapshotter and host.snapshotReply hold one request at a time.
                    // An older pending snapshotter has its callback and error handler cleared
                    // before nativeCancel, and its caller receives SNAPSHOT_ERROR.
                    MapSnapshotter previous = host.pendingSnapshotter;
                    if (previous != null) {
                        MethodChannel.Result cancelCallback = host.snapshotReply;
                        e7.i_2.o("Mbgl-MapSnapshotter");
                        previous.callback = null;
                        previous.errorHandler = null;
                        previous.nativeCancel();
                        host.pendingSnapshotter = null;
                        host.snapshotReply = null;
                        cancelCallback.error("SNAPSHOT_ERROR", "A newer takeSnapshot call cancelled this one.", null);
                    }
                    // The new snapshotter and its reply are stored on host before starting, so a
                    // later call can find and cancel them.
                    MapSnapshotter mapSnapshotter = new MapSnapshotter(host.context, options);
                    host.pendingSnapshotter = mapSnapshotter;
                    host.snapshotReply = callback;
                    // The ready and error listeners are separate objects built from the same host,
                    // snapshotter and callback.
                    SnapshotReplyCallback readyListener = new SnapshotReplyCallback(host, mapSnapshotter, callback);
                    SnapshotReplyCallback errorListener = new SnapshotReplyCallback(host, mapSnapshotter, callback);
                    // If the new snapshotter already has a callback, androidx.lifecycle.r_2.p is
                    // called and invoke returns null without starting it.
                    if (mapSnapshotter.callback != null) {
                        androidx.lifecycle.r_2.p("Snapshotter was already started");
                        return null;
                    }
                    e7.i_2.o("Mbgl-MapSnapshotter");
                    mapSnapshotter.callback = readyListener;
                    mapSnapshotter.errorHandler = errorListener;
                    // The listeners are attached before nativeStart so that any result produced by
                    // the start reaches them.
                    mapSnapshotter.nativeStart();
                }
                return Unit.INSTANCE;
            case 2:
                MapHostApiImpl api2 = (MapHostApiImpl) this.first;
                CameraUpdateMessage updateMap = (CameraUpdateMessage) this.second;
                Long durationArg = (Long) this.third;
                MethodChannel.Result cb = (MethodChannel.Result) input;
                MapHost host2 = api2.mapHost;
                // When buildCameraUpdate returns null nothing else runs here and the branch
                // returns Unit; cb was handed to it along with the update message.
                org.maplibre.android.camera.CameraUpdate update = host2.buildCameraUpdate(updateMap, cb);
                if (update != null) {
                    Integer duration = durationArg == null ? null : Conversions.toInt(durationArg);
                    // A duration of exactly zero goes through host2.map.moveCamera instead of the timed path.
                    if (duration != null && duration.intValue() == 0) {
                        host2.map.moveCamera(update, new com.dexterous.flutterlocalnotifications.CameraMoveCallback(cb, 4));
                    } else {
                        org.maplibre.android.maps.MapLibreMap map2 = host2.map;
                        // Durations: null animates for 300, a positive value animates for that
                        // long, and a negative value calls r_2.m and returns null. For example,
                        // 500 animates for 500 and -1 returns null.
                        if (duration != null) {
                            int intValue = duration.intValue();
                            com.dexterous.flutterlocalnotifications.CameraMoveCallback animationCallback = new com.dexterous.flutterlocalnotifications.CameraMoveCallback(cb, 4);
                            // Only negative durations reach this check, since zero was sent to
                            // moveCamera above.
                            if (intValue <= 0) {
                                map2.getClass();
                                androidx.lifecycle.r_2.m("Null duration passed into animateCamera");
                                return null;
                            } else {
                                // Developer animation listeners are notified before the transform
                                // starts, on both the explicit and the default-duration path.
                                map2.notifyDeveloperAnimationListeners();
                                map2.transform.animateCamera(map2, update, intValue, animationCallback);
                            }
                        } else {
                            com.dexterous.flutterlocalnotifications.CameraMoveCallback defaultCallback = new com.dexterous.flutterlocalnotifications.CameraMoveCallback(cb, 4);
                            map2.notifyDeveloperAnimationListeners();
                            map2.transform.animateCamera(map2, update, 300, defaultCallback);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 3:
                MapHostApiImpl api3 = (MapHostApiImpl) this.first;
                Map changes = (Map) this.second;
                List clearIds = (List) this.third;
                MethodChannel.Result callback2 = (MethodChannel.Result) input;
                MapHost host3 = api3.mapHost;
                // The update is built from 0, the changes map and the clear-id list, and is
                // applied together with callback2.
                SharedMapValues.apply(new SharedMapValuesUpdate(0, changes, clearIds), callback2);
                return Unit.INSTANCE;
            case 4:
                Deferred source = (Deferred) this.first;
                CompletableDeferred target = (CompletableDeferred) this.second;
                Function1 transform = (Function1) this.third;
                Throwable cause = (Throwable) input;
                // getClass throws NullPointerException for a null source before the cause is
                // examined.
                source.getClass();
                // Cancellation is forwarded with cancel and other failures with completeExceptionally.
                // Only a null cause sends a transformed value with complete.
                if (cause != null) {
                    if (cause instanceof CancellationException) {
                        target.cancel((CancellationException) cause);
                    } else {
                        target.completeExceptionally(cause);
                    }
                } else {
                    // getCompleted is called only on the null-cause path, so a failed or cancelled
                    // source never has its value requested.
                    target.complete(transform.invoke(source.getCompleted()));
                }
                return Unit.INSTANCE;
            default:
                q8.a_2 view = (q8.a_2) this.first;
                b0.c0_2 item = (b0.c0_2) this.second;
                Context context = (Context) this.third;
                Void it = (Void) input;
                // The view receives the application context derived from the captured context
                // rather than that context itself.
                view.e(item, ContextUtil.getApplicationContext(context));
                // The input is returned unchanged; because it is typed Void it can only be null.
                return it;
        }
    }
}
