// Stand-in for FlutterView (shrunk name platform.HostView): a View that takes the mouse cursor's
// pointer icon.
package platform;

import android.content.Context;
import android.view.View;

public class HostView extends View implements pointer.PointerIconTarget {
    public HostView(Context context) {
        super(context);
    }
}
