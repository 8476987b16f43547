// Stand-in for CameraX's resolved feature group (shrunk name d0.c_2): the features a session asks
// for.
package d0;

import java.util.Set;

public class c_2 {
    public final Set features;

    public c_2(Set features) {
        this.features = features;
    }
}
