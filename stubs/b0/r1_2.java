// Stand-in for CameraX's feature-group session state (shrunk name b0.r1_2): c = the use cases
// already bound, e = the use cases to add, f = the target frame-rate range, requiredFeatures = the
// features the session must have (CallbackDispatcher's FeatureGroupState).
package b0;

import android.util.Range;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class r1_2 {
    public final List c;
    public final List e;
    public final Range f;
    public Set requiredFeatures = new LinkedHashSet();

    public r1_2(List c, List e, Range f) {
        this.c = c;
        this.e = e;
        this.f = f;
    }
}
