package app.maplibre.bridge;

/** A class R8 merged several roles into; PluginHandler kind 11 takes it as its client builder. */
public class UseCaseFilter {

    /** Whether useCase records video (its config's capture type). */
    public static boolean isVideoCapture(androidx.camera.core.UseCase useCase) {
        return useCase.captureType == combination.UseCaseType.VIDEO_CAPTURE;
    }
}
