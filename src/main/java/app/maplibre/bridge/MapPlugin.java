/*
 * Registers the plugin's pieces with a Flutter engine: a platform view factory that passes each
 * new view id and its decoded creation arguments to MapViewFactory, and one message channel for
 * each offline call. The offline handlers share one AtomicReference to the download event sink,
 * which the stream's listen and cancel set and clear. Download progress therefore goes to
 * whichever Dart listener is current, and events sent while none listens are dropped. Each offline
 * call reads its arguments by position from a List and replies through SafeResultCallback with an
 * identity conversion.
 */
package app.maplibre.bridge;

import android.content.Context;

import app.dispatch.ComponentHolder;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiConsumer;

import kotlin.jvm.functions.Function1;

import org.maplibre.android.geometry.LatLngBounds;
import org.maplibre.android.offline.OfflineManager;
import org.maplibre.android.offline.OfflineTilePyramidRegionDefinition;

/**
 * The map plugin's start: attached to an engine, it registers the map platform view, whose views
 * MapViewFactory creates, and the offline calls. The plugin's lifecycle stands for the host
 * activity's.
 */
public final class MapPlugin implements FlutterPlugin {
    /**
     * Dart must open its platform view under this same string, or no view is created.
     */
    public static final String VIEW_TYPE = "app.maplibre.bridge/mapview";
    /**
     * Ends in a dot so that appending a call name gives the channel name, for example OFFLINE +
     * "packDatabase" gives "app.maplibre.bridge.OfflineApi.packDatabase".
     */
    public static final String OFFLINE = "app.maplibre.bridge.OfflineApi.";

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        // One holder per engine attach, shared by every map that this factory creates.
        MultiPurposeHolder holder = new MultiPurposeHolder(1, new ContextUtils(new androidx.lifecycle.Lifecycle()));
        MapViewFactory maps = new MapViewFactory(binding.getBinaryMessenger(), holder);
        // The factory decodes the creation arguments with the maps' codec, so the args that create
        // receives are already decoded values.
        binding.getPlatformViewRegistry().registerViewFactory(VIEW_TYPE, new PlatformViewFactory(maps.codec) {
            @Override
            public PlatformView create(Context context, int viewId, Object args) {
                return maps.createMap(context, viewId, args);
            }
        });
        // Offline calls use the application context, so they do not depend on any one map view's
        // context.
        registerOffline(binding.getBinaryMessenger(), binding.getApplicationContext());
    }

    /**
     * The offline calls, once per engine: each a channel OFFLINE + call with the map API's codec, its
     * arguments a List. A download's events go to the stream on OFFLINE + "downloadEvents" that Dart
     * listens to, as maps of the event's status and counts.
     */
    private static void registerOffline(BinaryMessenger messenger, Context context) {
        // Null while no Dart listener is subscribed; send and error read it again on every event
        // instead of keeping a sink.
        AtomicReference<EventChannel.EventSink> events = new AtomicReference<>();
        new ComponentHolder(messenger, OFFLINE + "downloadEvents").setStreamHandler(new EventChannel.StreamHandler() {
            @Override
            public void onListen(Object arguments, EventChannel.EventSink sink) {
                events.set(sink);
            }

            @Override
            public void onCancel() {
                events.set(null);
            }
        });
        DownloadEventSink sink = new DownloadEventSink() {
            @Override
            public void send(OfflineDownloadEvent event) {
                Map<String, Object> map = new LinkedHashMap<>();
                // The enum constant's name is sent as a string; the LinkedHashMap keeps the keys
                // in insertion order.
                map.put("status", event.status.name());
                map.put("progress", event.progress);
                map.put("completedResourceCount", event.completedResourceCount);
                map.put("requiredResourceCount", event.requiredResourceCount);
                map.put("completedResourceSize", event.completedResourceSize);
                EventChannel.EventSink out = events.get();
                // With no listener the event is discarded, not queued.
                if (out != null) {
                    out.success(map);
                }
            }

            @Override
            public void error(String code, String message) {
                EventChannel.EventSink out = events.get();
                if (out != null) {
                    out.error(code, message, null);
                }
            }
        };
        // downloadRegion: style url, bounds [south, west, north, east], min and max zoom, pixel ratio, name
        offline(messenger, "downloadRegion", (args, reply) -> {
            List<Double> bounds = (List<Double>) args.get(1);
            // LatLngBounds.from takes north, east, south, west, so the [south, west, north, east]
            // list is read at indices 2, 3, 0, 1; for example [10, 20, 30, 40] gives from(30, 40,
            // 10, 20).
            OfflineTilePyramidRegionDefinition definition = new OfflineTilePyramidRegionDefinition((String) args.get(0),
                    LatLngBounds.from(bounds.get(2), bounds.get(3), bounds.get(0), bounds.get(1)), (Double) args.get(2), (Double) args.get(3), ((Double) args.get(4)).floatValue());
            OfflineManagerUtils.startDownload(reply, context, definition, (String) args.get(5), sink);
        });
        // The region id is read as any Number, so an Integer or a Long from the codec both give
        // the same long.
        offline(messenger, "getRegionStatus", (args, reply) -> OfflineManagerUtils.withRegion(context, ((Number) args.get(0)).longValue(), reply,
                region -> region.getStatus(new OfflineStatusCallback(reply))));
        offline(messenger, "mergeOfflineDatabase", (args, reply) -> OfflineManager.getInstance(context).mergeOfflineRegions((String) args.get(0), new OfflineMergeCallback(reply)));
        offline(messenger, "clearAmbientCache", (args, reply) -> OfflineManager.getInstance(context).clearAmbientCache(new AmbientCacheCallback(reply)));
        offline(messenger, "invalidateAmbientCache", (args, reply) -> OfflineManager.getInstance(context).invalidateAmbientCache(new AmbientCacheCallback(reply)));
        offline(messenger, "packDatabase", (args, reply) -> OfflineManager.getInstance(context).packDatabase(new AmbientCacheCallback(reply)));
        offline(messenger, "resetDatabase", (args, reply) -> OfflineManager.getInstance(context).resetDatabase(new AmbientCacheCallback(reply)));
        offline(messenger, "setMaximumAmbientCacheSize", (args, reply) ->
                OfflineManager.getInstance(context).setMaximumAmbientCacheSize(((Number) args.get(0)).longValue(), new AmbientCacheCallback(reply)));
    }

    private static void offline(BinaryMessenger messenger, String call, BiConsumer<List<Object>, MethodChannel.Result> body) {
        // Each call gets its own channel with the map API's codec, and the message is cast to the
        // positional argument List that the handler bodies index into.
        new ComponentHolder(messenger, OFFLINE + call, MapApiCodecs.codec(), 1).setMessageHandler((message, reply) ->
                body.accept((List<Object>) message, new SafeResultCallback(new ReplyForwarder(reply, 0), (Function1<Object, Object>) value -> value)));
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
    }
}
