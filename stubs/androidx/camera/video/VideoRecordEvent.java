package androidx.camera.video;

/**
 * Stand-in for CameraX's VideoRecordEvent: one event of a video recording.
 */
public class VideoRecordEvent {

    /** Stand-in for CameraX's VideoRecordEvent.Start. */
    public static final class Start extends VideoRecordEvent {
        public final OutputOptions outputOptions;
        public final RecordingStats recordingStats;

        public Start(OutputOptions outputOptions, RecordingStats recordingStats) {
            this.outputOptions = outputOptions;
            this.recordingStats = recordingStats;
        }
    }
}
