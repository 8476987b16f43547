// Stand-in for camera-pipe's RequestTemplate (shrunk name u.l1_2): a = the CameraDevice template.
package u;

public class l1_2 {
    public final int a;

    public l1_2(int a) {
        this.a = a;
    }
}
