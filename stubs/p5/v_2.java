// Stand-in for Flutter's KeyboardManager.ViewDelegate (p5.v_2), which FlutterView implements.
package p5;

public interface v_2 {
    a6.g_2 getBinaryMessenger();
}
