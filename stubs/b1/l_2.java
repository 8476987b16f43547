// Stand-in for two shrunk builders under one name (b1.l_2): MapLibre's Style.Builder (e = the
// style uri, f = the style JSON) and CameraX's AudioSettings.Builder (kind ctor; b source,
// c capture rate, d encode rate, e channel count, f audio format; b() builds).
package b1;

import androidx.camera.video.internal.audio.AudioSettings;

public class l_2 {
    public Integer b;
    public Integer c;
    public Integer d;
    public Object e;
    public Object f;

    public l_2() {
    }

    public l_2(int kind) {
    }

    public AudioSettings b() {
        if (b == null || c == null || d == null || e == null || f == null) {
            throw new IllegalStateException("Missing required properties");
        }
        return new AudioSettings(b, c, d, (Integer) e, (Integer) f);
    }
}
