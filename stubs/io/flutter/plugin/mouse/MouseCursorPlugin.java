// Stand-in for Flutter's MouseCursorPlugin, for its nested MouseCursorViewDelegate, which
// FlutterView implements (the plugin itself is cursor.CursorResolver).
package io.flutter.plugin.mouse;

import android.view.PointerIcon;

public final class MouseCursorPlugin {
    public interface MouseCursorViewDelegate {
        void setPointerIcon(PointerIcon icon);
    }
}
