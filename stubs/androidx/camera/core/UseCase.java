// Stand-in for CameraX's UseCase: the capture type its config names.
package androidx.camera.core;

import combination.UseCaseType;

public abstract class UseCase {
    public final UseCaseType captureType;

    protected UseCase(UseCaseType captureType) {
        this.captureType = captureType;
    }
}
