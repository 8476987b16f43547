// Stand-in for Flutter's KeyboardManager, for its nested ViewDelegate, which FlutterView implements
// (the keyboard manager itself is ComponentHolder kind 19).
package io.flutter.embedding.android;

import io.flutter.plugin.common.BinaryMessenger;

public final class KeyboardManager {
    public interface ViewDelegate {
        BinaryMessenger getBinaryMessenger();
    }
}
