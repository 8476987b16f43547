// Stand-in for CameraX's Recording: eventListener takes the recording's events (RecordEvent).
package app.video;

public class Recording {
    public final app.function.ValueConsumer eventListener;

    public Recording(app.function.ValueConsumer eventListener) {
        this.eventListener = eventListener;
    }
}
