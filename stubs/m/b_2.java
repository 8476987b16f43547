// Stand-in for a camera-pipe-integration request (shrunk name m.b_2) that a resolver runs on a
// use-case camera in the camera's scope: a(camera, value) = its result.
package m;

public interface b_2 {
    Object a(androidx.camera.camera2.pipe.integration.impl.UseCaseCameraImpl camera, int value);
}
