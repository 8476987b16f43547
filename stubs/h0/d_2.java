// Stand-in for a camera as the use-case adapter holds it (shrunk name h0.d_2): q = set the camera
// config it runs with.
package h0;

public interface d_2 {
    void q(v_2 config);
}
