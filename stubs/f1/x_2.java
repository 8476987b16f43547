// Stand-in for CameraX's EncoderImpl (shrunk name f1.x_2): h = its executor; keyFrameRequests
// counts the sync frames asked of its codec (f1.m_2 kind 3).
package f1;

import java.util.concurrent.Executor;

public class x_2 {
    public final Executor h;
    public int keyFrameRequests;

    public x_2(Executor h) {
        this.h = h;
    }
}
