// Stand-in for camera-pipe-integration's quirk-driven surface close control (shrunk name p.g_2).
package p;

public final class g_2 implements e_2 {
}
