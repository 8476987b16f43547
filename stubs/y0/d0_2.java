// Stand-in for CameraX's Recorder (shrunk name y0.d0_2), reduced to what its video EncoderCallback
// touches; PluginHandler's video.VideoRecorder is the same role and joins it in a later issue.
// D = muxer (samples written), s = stopping, W = cached first keyframe, G = video encoder, H = its
// output config, X = pending audio (d = isEmpty), r() = audio enabled.
package y0;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class d0_2 {
    public List<f1.h_2> D;
    public boolean s;
    public f1.h_2 W;
    public f1.x_2 G;
    public m.u_2 H;
    public final Pending X = new Pending();
    public boolean audio;

    public boolean r() {
        return audio;
    }

    public void R(f1.h_2 data, g_2 recording) {
        D.add(data);
        recording.a++;
    }

    // Starts the muxer with the cached keyframe.
    public void J(g_2 recording) {
        D = new ArrayList<>();
        try (f1.h_2 first = W) {
            W = null;
            R(first, recording);
        }
    }

    public static final class Pending extends ArrayDeque<Object> {
        public boolean d() {
            return isEmpty();
        }
    }
}
