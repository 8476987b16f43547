// Stand-in for CameraX's VideoRecordEvent.Start (plain name video.StatusEvent).
package video;

public class StatusEvent extends app.video.RecordEvent {
    public final Metadata metadata;
    public final RecordingHandle stats;

    public StatusEvent(Metadata metadata, RecordingHandle stats) {
        this.metadata = metadata;
        this.stats = stats;
    }
}
