// Stand-in for CameraX's AudioConfigUtil.CaptureEncodeRates (shrunk name e1.d_2).
package e1;

public final class d_2 {
    public final int a; // capture sample rate
    public final int b; // encode sample rate

    public d_2(int a, int b) {
        this.a = a;
        this.b = b;
    }
}
