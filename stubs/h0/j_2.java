// Stand-in for CameraX's VideoProfileProxy (shrunk name h0.j_2): a() = the resolution.
package h0;

import android.util.Size;

public final class j_2 {
    private final Size size;

    public j_2(int width, int height) {
        this.size = new Size(width, height);
    }

    public Size a() {
        return size;
    }
}
