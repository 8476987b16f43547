// Stand-in for CameraX's EncoderProfilesProxy (shrunk name h0.f1_2): d() duration, a() file
// format, b() audio profiles (h_2), c() video profiles (j_2).
package h0;

import java.util.List;

public class f1_2 {
    private final int duration;
    private final int format;
    private final List audio;
    private final List video;

    public f1_2(int duration, int format, List audio, List video) {
        this.duration = duration;
        this.format = format;
        this.audio = audio;
        this.video = video;
    }

    public int a() {
        return format;
    }

    public List b() {
        return audio;
    }

    public List c() {
        return video;
    }

    public int d() {
        return duration;
    }
}
