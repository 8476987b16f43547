// Stand-in for the shrunk name of kotlin's Function2: implementers write e, and invoke forwards
// to it, so a p_2 goes wherever a Function2 is taken.
package y6;

import kotlin.jvm.functions.Function2;

public interface p_2 extends Function2<Object, Object, Object> {
    Object e(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return e(first, second);
    }
}
