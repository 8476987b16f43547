// Stand-in for androidx.window's WindowLayoutInfo: getDisplayFeatures() = the display features; equal
// when they are.
package androidx.window.layout;

import java.util.List;
import java.util.Objects;

public final class WindowLayoutInfo {
    private final List<Object> displayFeatures;

    public WindowLayoutInfo(List<Object> displayFeatures) {
        this.displayFeatures = displayFeatures;
    }

    public List<Object> getDisplayFeatures() {
        return displayFeatures;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WindowLayoutInfo && Objects.equals(displayFeatures, ((WindowLayoutInfo) other).displayFeatures);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(displayFeatures);
    }

    /**
     * This text differs from androidx.window's, which prints the features as "WindowLayoutInfo{
     * DisplayFeatures[...] }".
     */
    @Override
    public String toString() {
        return "WindowLayoutInfo[displayFeatures=" + displayFeatures + "]";
    }
}
