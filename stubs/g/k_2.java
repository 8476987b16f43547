// Stand-in for AppCompat's ResourceManagerInternal (shrunk name g.k_2): c() = the instance,
// d = getDrawable, which here is ContextCompat's plain load.
package g;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class k_2 {
    private static final k_2 INSTANCE = new k_2();

    public static k_2 c() {
        return INSTANCE;
    }

    public Drawable d(Context context, int id) {
        return context.getDrawable(id);
    }
}
