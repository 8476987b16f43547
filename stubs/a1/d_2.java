// Stand-in for androidx.window's extensions callback holder (shrunk name a1.d_2): g = the backend
// whose callbacks it feeds.
package a1;

public final class d_2 {
    public final d3.l_2 g;

    public d_2(d3.l_2 g) {
        this.g = g;
    }
}
