// Stand-in for a camera-pipe-integration graph-config dependency (shrunk name r.g_2) that the
// session check only passes on.
package r;

public final class g_2 {
}
