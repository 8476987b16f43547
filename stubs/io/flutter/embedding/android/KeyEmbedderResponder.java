// Stand-in for Flutter's KeyEmbedderResponder: sends each key event as key data
// [time us, action, key code, char] on "flutter/keydata"; a reply whose first byte is not 0 means
// handled, no reply means not handled.
package io.flutter.embedding.android;

import android.view.KeyEvent;

import io.flutter.plugin.common.BinaryMessenger;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class KeyEmbedderResponder implements KeyboardManager.Responder {
    public final BinaryMessenger messenger;

    public KeyEmbedderResponder(BinaryMessenger messenger) {
        this.messenger = messenger;
    }

    @Override
    public void handleEvent(KeyEvent event, OnKeyEventHandledCallback callback) {
        ByteBuffer data = ByteBuffer.allocateDirect(24).order(ByteOrder.LITTLE_ENDIAN);
        data.putLong(event.getEventTime() * 1000).putLong(event.getAction()).putInt(event.getKeyCode()).putInt(event.getUnicodeChar());
        data.rewind();
        messenger.send("flutter/keydata", data, reply -> callback.onKeyEventHandled(reply != null && reply.limit() > 0 && reply.get(0) != 0));
    }
}
