// Stand-in for the shrunk name of kotlin's Function0: implementers write a, and invoke forwards
// to it, so an a_2 goes wherever a Function0 is taken.
package y6;

import kotlin.jvm.functions.Function0;

public interface a_2 extends Function0<Object> {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
