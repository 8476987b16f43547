// Stand-in for CameraX's DefaultSurfaceProcessor pending snapshot.
package app.effect;

public class SnapshotRequest {
}
