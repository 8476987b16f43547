// Stand-in for CameraX's RecordingStats (plain name video.RecordingHandle): samples written so far.
package video;

public class RecordingHandle {
    public final int samples;

    public RecordingHandle(int samples) {
        this.samples = samples;
    }
}
