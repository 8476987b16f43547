package app.maplibre.bridge;

import io.flutter.plugin.common.MethodChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A call that needs the map's style (kind 0; the key is the source or layer id it is about): it
 * runs onReady with its reply when the style is fully loaded, and else answers STYLE_NOT_READY.
 */
public final class QueuedCall implements Function1 {
    public final MapHostApiImpl host;
    public final String key;
    public final Function1 onReady;
    public final int kind;

    public QueuedCall(MapHostApiImpl host, String key, Function1 onReady, int kind) {
        this.host = host;
        this.key = key;
        this.onReady = onReady;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object reply) {
        if (this.host.mapHost.readyStyle((MethodChannel.Result) reply) != null) {
            this.onReady.invoke(reply);
        }
        return Unit.INSTANCE;
    }
}
