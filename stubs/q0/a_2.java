// Stand-in for CameraX's image codec failure (shrunk name q0.a_2).
package q0;

public class a_2 extends Exception {
    public a_2(String message) {
        super(message);
    }
}
