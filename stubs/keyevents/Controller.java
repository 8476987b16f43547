// Stand-in for Flutter's KeyEventChannel (shrunk z5.b_2): channel = the "flutter/keyevent" message
// channel (Flutter's codec there is JSON; the StandardMessageCodec stand-in carries the same maps).
package keyevents;

import app.dispatch.ComponentHolder;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

public class Controller {
    public final ComponentHolder channel;

    public Controller(BinaryMessenger messenger) {
        channel = new ComponentHolder(messenger, "flutter/keyevent", StandardMessageCodec.INSTANCE, 1);
    }
}
