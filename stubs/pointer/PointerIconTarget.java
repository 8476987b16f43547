// Stand-in for Flutter's MouseCursorViewDelegate (shrunk name pointer.PointerIconTarget).
package pointer;

import android.view.PointerIcon;

public interface PointerIconTarget {
    void setPointerIcon(PointerIcon icon);
}
