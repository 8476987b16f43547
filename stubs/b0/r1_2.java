// Stand-in for CameraX's feature-group session state (shrunk name b0.r1_2): c = the use cases
// already bound, e = the use cases to add, f = the target frame-rate range.
package b0;

import android.util.Range;

import java.util.List;

public class r1_2 {
    public final List c;
    public final List e;
    public final Range f;

    public r1_2(List c, List e, Range f) {
        this.c = c;
        this.e = e;
        this.f = f;
    }
}
