package app.video;

/**
 * Stand-in for CameraX's VideoRecordEvent: one event of a video recording.
 */
public class RecordEvent {
}
