// Stand-in for a camera-pipe metadata key (shrunk name u.t0_2): one per name, interned in c;
// b = the type descriptor of its value.
package u;

import java.util.HashMap;

public class t0_2 {
    public static final HashMap c = new HashMap();

    public final String name;
    public final z6.d_2 b;

    public t0_2(String name, z6.d_2 b) {
        this.name = name;
        this.b = b;
    }
}
