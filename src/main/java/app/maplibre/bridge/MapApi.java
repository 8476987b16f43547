package app.maplibre.bridge;

import app.dispatch.ComponentHolder;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

/**
 * The host API that Dart calls on one map. Each call has its own channel, served by one kind of
 * MethodCallHandler (0 to 18 and default), MethodCallDispatcher or ChannelDispatcher (0 to 28 and
 * default).
 */
public interface MapApi {

    /**
     * Registers every call of the map with this suffix (the map id) on the messenger, or clears
     * them all when api is null. The channels are named
     * app.maplibre.bridge.MapApi.&lt;dispatcher class&gt;.&lt;kind or "default"&gt;.&lt;suffix&gt;.
     */
    static void setUp(BinaryMessenger messenger, String suffix, MapApi api) {
        MessageCodec codec = MapApiCodecs.codec();
        for (int kind = 0; kind <= 19; kind++) {
            channel(messenger, "MethodCallHandler", kind, 19, suffix, codec)
                    .setMessageHandler(api == null ? null : new MethodCallHandler(api, kind));
        }
        for (int kind = 0; kind <= 29; kind++) {
            channel(messenger, "MethodCallDispatcher", kind, 29, suffix, codec)
                    .setMessageHandler(api == null ? null : new MethodCallDispatcher(api, kind));
            channel(messenger, "ChannelDispatcher", kind, 29, suffix, codec)
                    .setMessageHandler(api == null ? null : new ChannelDispatcher(api, kind));
        }
    }

    private static ComponentHolder channel(BinaryMessenger messenger, String dispatcher, int kind, int defaultKind, String suffix, MessageCodec codec) {
        String name = "app.maplibre.bridge.MapApi." + dispatcher + "." + (kind == defaultKind ? "default" : String.valueOf(kind)) + "." + suffix;
        return new ComponentHolder(messenger, name, codec, 1);
    }
}
