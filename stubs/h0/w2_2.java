// Stand-in for CameraX's Timebase (shrunk name h0.w2_2).
package h0;

public enum w2_2 {
    UPTIME, REALTIME
}
