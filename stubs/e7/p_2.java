// Stand-in for kotlin's StringsKt under its shrunk name (e7.p_2): V = startsWith, forwarded.
package e7;

import kotlin.text.StringsKt;

public final class p_2 {
    private p_2() {
    }

    public static boolean V(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
