// Stand-in for CameraX's UseCase (shrunk name core.CameraUseCase): the capture type its config
// names.
package core;

import combination.UseCaseType;

public abstract class CameraUseCase {
    public final UseCaseType captureType;

    protected CameraUseCase(UseCaseType captureType) {
        this.captureType = captureType;
    }
}
