// Stand-in for Flutter's BinaryMessenger under its shrunk name (a6.g_2).
package a6;

import io.flutter.plugin.common.BinaryMessenger;

public interface g_2 extends BinaryMessenger {
}
