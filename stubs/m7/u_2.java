// Stand-in for a shrunk camera-pipe kind switch (m7.u_2); kind 1 holds a camera id (a).
package m7;

public record u_2(String a, int kind) {
}
