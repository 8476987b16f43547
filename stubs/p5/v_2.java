// Stand-in for Flutter's KeyboardManager.ViewDelegate (p5.v_2), which FlutterView implements.
package p5;

import io.flutter.plugin.common.BinaryMessenger;

public interface v_2 {
    BinaryMessenger getBinaryMessenger();
}
