package app.effect;

/** A pending snapshot of a processor's output. */
public class SnapshotRequest {
}
