// Stand-in for camera-pipe's CameraId text (plain name cameraids.TraceNames).
package cameraids;

public final class TraceNames {
    private TraceNames() {
    }

    public static String forCamera(String cameraId) {
        return "CameraId-" + cameraId;
    }
}
