// Stand-in for a shrunk CameraX dependency (a6.a_2) that the use-case adapter takes; only passed on.
package a6;

public class a_2 {
}
