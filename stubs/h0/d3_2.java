// Stand-in for a shrunk CameraX dependency (h0.d3_2) that the use-case adapter takes; only passed on.
package h0;

public interface d3_2 {
}
