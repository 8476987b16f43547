// Stand-in for Flutter's KeyEventChannel: channel = the "flutter/keyevent" message channel
// (Flutter's codec there is JSON; the StandardMessageCodec stand-in carries the same maps).
package io.flutter.embedding.engine.systemchannels;

import app.dispatch.ComponentHolder;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

public class KeyEventChannel {
    public final ComponentHolder channel;

    public KeyEventChannel(BinaryMessenger messenger) {
        channel = new ComponentHolder(messenger, "flutter/keyevent", StandardMessageCodec.INSTANCE, 1);
    }
}
