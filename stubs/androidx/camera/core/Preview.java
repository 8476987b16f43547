// Stand-in for CameraX's Preview.
package androidx.camera.core;

public class Preview extends UseCase {
    public Preview() {
        super(combination.UseCaseType.PREVIEW);
    }
}
