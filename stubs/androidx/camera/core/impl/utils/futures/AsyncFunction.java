// Stand-in for CameraX's futures AsyncFunction: apply = the future of the function's result for an
// input.
package androidx.camera.core.impl.utils.futures;

public interface AsyncFunction {
    p4.b_2 apply(Object input);
}
