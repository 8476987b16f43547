// Stand-in for CameraX's AudioProfileProxy (shrunk name h0.h_2): d = sample rate, e = channels.
package h0;

public final class h_2 {
    public final int d;
    public final int e;

    public h_2(int sampleRate, int channels) {
        this.d = sampleRate;
        this.e = channels;
    }
}
