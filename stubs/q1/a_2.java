// Stand-in for AndroidX core's font-family resource entry (shrunk name q1.a_2): a = the font
// resource ids of its <font> entries, b = their weights.
package q1;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    public final List<Integer> a = new ArrayList<>();
    public final List<Integer> b = new ArrayList<>();
}
