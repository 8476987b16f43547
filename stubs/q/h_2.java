// Stand-in for camera-pipe-integration's UseCaseGraphContext (shrunk name q.h_2).
package q;

public record h_2(e_2 a, m.k_2 useCases, m.z_2 state, e_2 b) {
}
