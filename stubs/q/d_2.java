// Stand-in for camera-pipe-integration's use-case camera module (shrunk name q.d_2): a = the
// graph scope; providers b (graph context), c (a deferred config, built only while it gives null),
// d (session control), l (request control), e, h, i (orientation), j, k; f and g the two
// alternatives that p.d_2.f picks between.
package q;

import javax.inject.Provider;

public final class d_2 {
    public f_2 a;
    public Provider b, c, d, l, e, h, i, j, k;
    public dagger.internal.Provider f, g;
}
