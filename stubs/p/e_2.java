// Stand-in for camera-pipe-integration's surface close control (shrunk name p.e_2).
package p;

public interface e_2 {
}
