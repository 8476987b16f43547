// Stand-in for CameraX's CompareSizesByArea; the flag reverses the order.
package androidx.camera.core.impl.utils;

import android.util.Size;

import java.util.Comparator;

public final class CompareSizesByArea implements Comparator<Size> {
    private final boolean reverse;

    public CompareSizesByArea(boolean reverse) {
        this.reverse = reverse;
    }

    @Override
    public int compare(Size x, Size y) {
        int c = Long.compare((long) x.getWidth() * x.getHeight(), (long) y.getWidth() * y.getHeight());
        return reverse ? -c : c;
    }
}
