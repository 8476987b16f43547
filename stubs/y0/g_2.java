// Stand-in for CameraX's Recorder.RecordingRecord (shrunk name y0.g_2): a = the samples written
// for this recording.
package y0;

public class g_2 {
    public int a;
}
