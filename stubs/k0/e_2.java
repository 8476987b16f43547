// Stand-in for CameraX's CompareSizesByArea (shrunk name k0.e_2); the flag reverses the order.
package k0;

import android.util.Size;

import java.util.Comparator;

public final class e_2 implements Comparator<Size> {
    private final boolean reverse;

    public e_2(boolean reverse) {
        this.reverse = reverse;
    }

    @Override
    public int compare(Size x, Size y) {
        int c = Long.compare((long) x.getWidth() * x.getHeight(), (long) y.getWidth() * y.getHeight());
        return reverse ? -c : c;
    }
}
