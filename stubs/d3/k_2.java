// Stand-in for androidx.window's extension layout callback (shrunk name d3.k_2): a = its
// activity, b = the listener, c = the last info it was given.
package d3;

import android.app.Activity;

import androidx.window.layout.WindowLayoutInfo;

import java.util.function.Consumer;

public final class k_2 {
    public final Activity a;
    public final Consumer<WindowLayoutInfo> b;
    public WindowLayoutInfo c;

    public k_2(Activity a, Consumer<WindowLayoutInfo> b) {
        this.a = a;
        this.b = b;
    }
}
