package b5;

import kotlin.jvm.functions.Function0;

/**
 * A function of no arguments that answers the value it was made with (kind 19: a handshake's peer
 * certificates).
 */
public class ConstantFunction implements Function0<Object> {
    public final int kind;
    public final Object value;

    public ConstantFunction(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke() {
        return value;
    }
}
