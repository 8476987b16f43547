// Stand-in for a shrunk CameraX configuration (b0.c0_2); only passed on.
package b0;

public interface c0_2 {
}
