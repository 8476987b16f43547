// Stand-in for camera-pipe's camera device wrapper (shrunk name v.d_2).
package v;

public interface d_2 {
}
