// Stand-in for camera-pipe's closing camera state (shrunk name app.coroutines.v1_2).
package app.coroutines;

public final class v1_2 extends t1_2 {
}
