// Stand-in for CameraX's RecordingStats: samples written so far.
package androidx.camera.video;

public class RecordingStats {
    public final int samples;

    public RecordingStats(int samples) {
        this.samples = samples;
    }
}
