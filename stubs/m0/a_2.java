// Stand-in for CameraX's futures AsyncFunction (shrunk name m0.a_2): apply = the future of the
// function's result for an input.
package m0;

public interface a_2 {
    p4.b_2 apply(Object input);
}
