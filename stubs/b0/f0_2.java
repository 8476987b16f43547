// Stand-in for CameraX's camera selector of the config (shrunk name b0.f0_2), only passed on.
package b0;

public final class f0_2 {
}
