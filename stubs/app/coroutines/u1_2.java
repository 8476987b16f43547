// Stand-in for camera-pipe's closed camera state (shrunk name app.coroutines.u1_2).
package app.coroutines;

public final class u1_2 extends t1_2 {
}
