// Stand-in for a shrunk CameraX dependency (m.d_2) that the use-case adapter takes; only passed on.
package m;

public interface d_2 {
}
