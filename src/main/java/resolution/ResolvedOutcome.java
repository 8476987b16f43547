package resolution;

/** A feature group the camera supports. */
public final class ResolvedOutcome extends ResolutionOutcome {
    public final d0.c_2 combination;

    public ResolvedOutcome(d0.c_2 combination) {
        this.combination = combination;
    }
}
