// Stand-in for CameraX's RecorderVideoCapabilities (shrunk name y0.k_2): a = the profiles
// provider, b = the capabilities source, c = the supported dynamic ranges.
package y0;

import java.util.Set;

public final class k_2 {
    public final h0.e1_2 a;
    public final int b;
    public final Set c;

    public k_2(h0.e1_2 a, int b, Set c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
