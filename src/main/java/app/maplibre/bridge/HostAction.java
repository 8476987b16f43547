package app.maplibre.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs a task of the host API with the reply it is invoked with (kind 3, from runWithHandler).
 */
public final class HostAction implements Function1 {
    public final int kind;
    public final MapHostApiImpl host;
    public final Function1 block;

    public HostAction(int kind, MapHostApiImpl host, Function1 block) {
        this.kind = kind;
        this.host = host;
        this.block = block;
    }

    @Override
    public final Object invoke(Object reply) {
        this.block.invoke(reply);
        return Unit.INSTANCE;
    }
}
