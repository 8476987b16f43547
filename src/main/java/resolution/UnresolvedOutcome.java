package resolution;

/** No feature group the camera supports. */
public final class UnresolvedOutcome extends ResolutionOutcome {
    public static final UnresolvedOutcome INSTANCE = new UnresolvedOutcome();

    private UnresolvedOutcome() {
    }
}
