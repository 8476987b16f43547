// Stand-in for CameraX's AudioSettings (shrunk name b1.m_2); f = COMMON_SAMPLE_RATES.
package b1;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class m_2 {
    public static final List<Integer> f =
            Collections.unmodifiableList(Arrays.asList(48000, 44100, 22050, 11025, 8000, 4800));

    public final int a; // audio source
    public final int b; // capture sample rate
    public final int c; // encode sample rate
    public final int d; // channel count
    public final int e; // audio format

    public m_2(int a, int b, int c, int d, int e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
