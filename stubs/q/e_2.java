// Stand-in for a camera-pipe-integration supplier over a graph scope (shrunk name q.e_2), only
// passed on.
package q;

public record e_2(f_2 scope, int kind) {
}
