// Stand-in for CameraX's Recorder.RecordingRecord (plain name video.RecordingSession, shrunk
// y0.g_2): a = samples written, events = its status events, error = its finalize code (-1 = none).
package video;

import java.util.ArrayList;
import java.util.List;

public class RecordingSession {
    public Metadata metadata = new Metadata();
    public boolean persistent;
    public int a;
    public int error = -1;
    public final List<app.video.RecordEvent> events = new ArrayList<>();

    public void updateStatus(app.video.RecordEvent event, boolean notify) {
        events.add(event);
    }
}
