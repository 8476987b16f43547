package resolution;

/** A feature whose use cases are missing: required names them (joined with " or "). */
public final class UnsupportedResult extends ResolutionOutcome {
    public final String required;
    public final feature.FeatureInfo feature;

    public UnsupportedResult(String required, feature.FeatureInfo feature) {
        this.required = required;
        this.feature = feature;
    }
}
