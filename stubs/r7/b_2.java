// Stand-in for okhttp's TlsVersion companion (shrunk name r7.b_2): c(javaName) = forJavaName, one
// version per name.
package r7;

import java.util.HashMap;
import java.util.Map;

public final class b_2 {
    private static final Map<String, a0_2> VERSIONS = new HashMap<>();

    private b_2() {
    }

    public static synchronized a0_2 c(String javaName) {
        return VERSIONS.computeIfAbsent(javaName, a0_2::new);
    }
}
