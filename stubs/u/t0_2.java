// Stand-in for a camera-pipe metadata key (shrunk name u.t0_2): one per name, interned in c;
// b = the type descriptor of its value.
package u;

import java.util.HashMap;

import kotlin.reflect.KClass;

public class t0_2 {
    public static final HashMap c = new HashMap();

    public final String name;
    public final KClass b;

    public t0_2(String name, KClass b) {
        this.name = name;
        this.b = b;
    }
}
