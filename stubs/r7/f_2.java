// Stand-in for okhttp's CipherSuite (shrunk name r7.f_2): b = its companion, whose b(javaName) is
// forJavaName: one suite per Java name.
package r7;

import java.util.HashMap;
import java.util.Map;

public class f_2 {
    public static final Companion b = new Companion();

    public final String javaName;

    private f_2(String javaName) {
        this.javaName = javaName;
    }

    public static final class Companion {
        private final Map<String, f_2> suites = new HashMap<>();

        public synchronized f_2 b(String javaName) {
            return suites.computeIfAbsent(javaName, f_2::new);
        }
    }
}
