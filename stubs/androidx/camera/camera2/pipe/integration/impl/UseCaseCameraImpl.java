// Stand-in for camera-pipe-integration's UseCaseCameraImpl (the use-case camera), built by the
// graph; only passed on.
package androidx.camera.camera2.pipe.integration.impl;

import app.camera.util.UseCaseCameraRequestControl;

public record UseCaseCameraImpl(UseCaseGraphContext context, CameraProperties properties, UseCaseCameraRequestControl requestControl, javax.inject.Provider a, javax.inject.Provider b, javax.inject.Provider c) {
}
