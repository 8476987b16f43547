// Stand-in for CameraX's InputBufferImpl: the buffer bound to it, whether it was submitted or
// cancelled (closed), whether it became active, and terminationFuture, which completes when it ends.
package androidx.camera.video.internal.encoder;

import java.util.concurrent.atomic.AtomicBoolean;

public class InputBufferImpl {
    public final AtomicBoolean closed = new AtomicBoolean();
    public final p4.b_2 terminationFuture = new p4.b_2();
    public boolean active;
    public Object buffer;
    public int acquired;

    public void bind(Object buffer) {
        this.buffer = buffer;
    }

    public void onAcquired() {
        acquired++;
    }
}
