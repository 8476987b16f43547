// Stand-in for Flutter's DartExecutor under its shrunk name (r5.b_2): the engine's messenger.
package r5;

public interface b_2 extends a6.g_2 {
}
