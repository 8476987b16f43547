// Stand-in for camera-pipe's CameraState (shrunk name app.coroutines.t1_2); u1_2 = closed,
// v1_2 = closing, w1_2 = open, c2_2 = unopened.
package app.coroutines;

public abstract class t1_2 {
}
