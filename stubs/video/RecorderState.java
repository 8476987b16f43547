// Stand-in for CameraX's Recorder.State (plain name video.RecorderState), in ordinal order.
package video;

public enum RecorderState {
    CONFIGURING, PENDING_RECORDING, PENDING_PAUSED, IDLING, RECORDING, PAUSED, STOPPING, RESETTING, ERROR
}
