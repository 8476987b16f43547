// Stand-in for CameraX's ContextUtil (shrunk name k0.g_2): a = the application context, or the
// context itself when it has none.
package k0;

import android.content.Context;

public final class g_2 {
    private g_2() {
    }

    public static Context a(Context context) {
        Context application = context.getApplicationContext();
        return application != null ? application : context;
    }
}
