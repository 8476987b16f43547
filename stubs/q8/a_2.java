// Stand-in for a shrunk CameraX provider-init role (q8.a_2): e = initialize with a config and the
// application context.
package q8;

import android.content.Context;

public interface a_2 {
    void e(b0.c0_2 config, Context context);
}
