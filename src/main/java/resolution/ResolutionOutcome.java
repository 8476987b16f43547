package resolution;

/** The outcome of resolving a session's feature group. */
public abstract class ResolutionOutcome {
}
