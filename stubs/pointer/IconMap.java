// Stand-in for the HashMap Flutter's MouseCursorPlugin keeps its cursor names in (shrunk name
// pointer.IconMap).
package pointer;

import java.util.HashMap;

public class IconMap extends HashMap<String, Integer> {
    public IconMap(int unused) {
    }
}
