// Stand-in for Flutter's KeyboardManager, for its nested types (the keyboard manager itself is
// ComponentHolder kind 19).
package io.flutter.embedding.android;

import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import io.flutter.plugin.common.BinaryMessenger;

public final class KeyboardManager {
    /** What FlutterView gives the keyboard manager. */
    public interface ViewDelegate {
        BinaryMessenger getBinaryMessenger();
    }

    /** handleEvent handles one key event and answers the callback once. */
    public interface Responder {
        void handleEvent(KeyEvent event, OnKeyEventHandledCallback callback);

        /**
         * One responder's one-shot answer for one event, passed to the builder h2.a_2. Flutter's
         * OnKeyEventHandledCallback is an interface that PerEventCallbackBuilder.Callback implements;
         * here the two are this one class.
         */
        class OnKeyEventHandledCallback {
            public final h2.a_2 builder;
            private boolean called;

            public OnKeyEventHandledCallback(h2.a_2 builder) {
                this.builder = builder;
            }

            public void onKeyEventHandled(boolean handled) {
                if (called) {
                    throw new IllegalStateException("The onKeyEventHandledCallback should be called exactly once.");
                }
                called = true;
                builder.a(handled);
            }
        }
    }

    /**
     * KeyChannelResponder's character combiner: keeps a pending dead key (accent) and folds it into
     * the next character through KeyCharacterMap.getDeadChar.
     */
    public static class CharacterCombiner {
        private int combiningCharacter;

        public Character applyCombiningCharacter(int codePoint) {
            char character = (char) codePoint;
            if ((codePoint & KeyCharacterMap.COMBINING_ACCENT) != 0) {
                // An accent key: remember it, or stack it on the accent already pending.
                int accent = codePoint & KeyCharacterMap.COMBINING_ACCENT_MASK;
                combiningCharacter = combiningCharacter == 0 ? accent : KeyCharacterMap.getDeadChar(combiningCharacter, accent);
            } else if (combiningCharacter != 0) {
                int combined = KeyCharacterMap.getDeadChar(combiningCharacter, codePoint);
                if (combined > 0) {
                    character = (char) combined;
                }
                combiningCharacter = 0;
            }
            return character;
        }
    }
}
