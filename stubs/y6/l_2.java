package y6;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the shrunk name of kotlin's Function1: implementers write f, and invoke forwards
 * to it, so an l_2 goes wherever a Function1 is taken.
 */
public interface l_2 extends Function1 {
    Object f(Object value);

    @Override
    default Object invoke(Object value) {
        return f(value);
    }
}
