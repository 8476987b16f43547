// Stand-in for camera-pipe-integration's flash control (shrunk name p.n_2).
package p;

public interface n_2 {
}
